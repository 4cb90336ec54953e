package unnamed;

public interface WorkItem {
    boolean isFinished();

    void filter(WorkSpecEntry... specs);

    /**
     * TaskRunnable2 passes the workSpecId here before scheduling.
     */
    void setName(String name);
}
