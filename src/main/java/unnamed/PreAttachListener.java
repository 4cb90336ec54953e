/*
 * Subclasses supply the step; onPreAttach takes no arguments and returns nothing.
 */
package unnamed;

/** Runs a step just before its component is attached. */
public abstract class PreAttachListener {
    public abstract void onPreAttach();
}
