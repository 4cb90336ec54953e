/*
 * One public mutable slot, shared by reference among the code holding it.
 */
package unnamed;

/** A mutable holder (kotlin Ref.ObjectRef). */
public final class ErrorHolder {
    public Object value;
}
