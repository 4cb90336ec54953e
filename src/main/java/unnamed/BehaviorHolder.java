/*
 * A mutable holder of a single int state field n, which starts at 0.
 */
package unnamed;

/** A side sheet's settling state: 2 while settling, 0 once settled. */
public final class BehaviorHolder {
    public int n;
}
