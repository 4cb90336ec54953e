/*
 * Returned alongside started work; calling cancel stops that same work.
 */
package unnamed;

/** Handle that cancels the work it was returned for. */
public interface Cancelable {
    void cancel();
}
