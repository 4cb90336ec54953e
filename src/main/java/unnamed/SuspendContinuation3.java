/*
 * For SuspendRunner.run, o saves the result in L$0, sets the highest bit of label and calls run
 * again with a null argument and this object.
 */
package unnamed;

public final class SuspendContinuation3 extends aq {
    public Object L$0;
    public SuspendRunner L$1;
    public int label;
    public final SuspendRunner this$0;

    public SuspendContinuation3(SuspendRunner runner, aq completion) {
        super(completion);
        this.this$0 = runner;
    }

    @Override
    public final Object o(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
