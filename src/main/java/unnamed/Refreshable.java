/*
 * One-method contract for objects whose shown content can be reloaded on demand.
 */
package unnamed;

/** Something that reloads its content. */
public interface Refreshable {
    void refresh();
}
