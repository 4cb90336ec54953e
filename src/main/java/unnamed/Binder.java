/*
 * A subclass of m2 that only passes its kind byte to the superclass constructor.
 */
package unnamed;

/** The dark-mode detector of a dark system bar style (kind 21). */
public final class Binder extends m2 {
    public Binder(byte kind) { super(kind); }
}
