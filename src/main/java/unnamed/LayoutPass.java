package unnamed;

/** Something in the layout dependency graph that can be updated when a node it depends on resolves. */
public interface LayoutPass {
}
