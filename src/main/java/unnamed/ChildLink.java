/*
 * Lets a child report its cancellation to its parent and reach that parent.
 */
package unnamed;

/** Link from a parent job to one child. */
public interface ChildLink {
    boolean childCancelled(Throwable cause);

    JobParent getParent();
}
