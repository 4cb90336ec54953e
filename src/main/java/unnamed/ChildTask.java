/*
 * Lets a parent job cancel this child, passing itself in.
 */
package unnamed;

/** A child job, cancelled when its parent is. */
public interface ChildTask {
    void cancelByParent(JobParent parent);
}
