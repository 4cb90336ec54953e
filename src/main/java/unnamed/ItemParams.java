package unnamed;

/** Parameters an item is built with. */
public interface ItemParams {
}
