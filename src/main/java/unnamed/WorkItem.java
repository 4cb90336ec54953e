/*
 * Work item contract: a finished flag, added WorkSpecs, and a settable name.
 */
package unnamed;

public interface WorkItem {
    boolean isFinished();

    void addTasks(androidx.work.impl.model.WorkSpec... specs);

    void setName(String name);
}
