/*
 * Same shape as the TokenStorage continuation, for RemoteCaller.call: o stores the result in L$0,
 * sets the highest bit of label and calls call again with two null arguments and this object.
 */
package unnamed;

public final class SelectContinuation extends aq {
    public Object L$0;
    public RemoteCaller L$1;
    public String L$2;
    public mb0 L$3;
    public CallHandle L$4;
    public int label;
    public final RemoteCaller this$0;

    public SelectContinuation(RemoteCaller remoteCaller, aq completion) {
        super(completion);
        this.this$0 = remoteCaller;
    }

    @Override
    public final Object o(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.call(null, null, this);
    }
}
