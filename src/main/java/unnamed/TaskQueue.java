/*
 * enqueue takes any object as the task, so implementations must cast it.
 */
package unnamed;

/** Queue that takes tasks to be run one after another. */
public interface TaskQueue {
    void enqueue(Object task);
}
