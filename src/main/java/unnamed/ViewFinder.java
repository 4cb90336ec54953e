package unnamed;

/** Finds the child view with an id under a view binding's root (see ViewBindings). */
public final class ViewFinder extends ViewBindings {
}
