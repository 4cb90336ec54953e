/*
 * Links a child task to its parent job. Cancelling the parent is passed to the child through
 * cancelByParent, and a child's failure is reported back through cancelChild on the job from
 * getJob.
 */
package unnamed;

public final class ChildJobNode extends JobListenerNode
    implements ChildLink
{

    public ChildJobNode(ChildTask childtask)
    {
        handle = childtask;
    }

    @Override
    public final boolean childCancelled(Throwable throwable)
    {
        return getJob().cancelChild(throwable);
    }

    @Override
    public final boolean isScopeAware()
    {
        return true;
    }

    @Override
    public final void onCancelled(Throwable throwable)
    {
        handle.cancelByParent(getJob());
    }

    @Override
    public final JobParent getParent()
    {
        return getJob();
    }

    public final ChildTask handle;
}
