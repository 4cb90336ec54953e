/*
 * Work to run on disposal; it may throw any checked exception.
 */
package unnamed;

/** Action run when a flow is disposed. */
public interface CancelAction {
    void run() throws Exception;
}
