package unnamed;

/** Marks a view container that wraps a collapsible action view. */
public interface ActionViewContainer {
}
