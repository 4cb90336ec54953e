/*
 * A mutable slot: popup is null until it is assigned and can be replaced at any time.
 */
package unnamed;

/** Holds the popup a menu hover belongs to. */
public final class MenuHolder {
    public CascadingMenuWindow popup;
}
