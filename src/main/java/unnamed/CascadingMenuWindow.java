/*
 * Holds one flag that decides whether closing skips the animation.
 */
package unnamed;

/** A popup showing nested menus side by side; closeImmediately skips the close animation. */
public class CascadingMenuWindow {
    public boolean closeImmediately;
}
