package unnamed;

/** Marks a view that a binding can be attached to. */
public interface BindableView {
}
