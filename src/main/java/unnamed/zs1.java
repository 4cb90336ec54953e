/*
 * An abstract per-axis layout step over widget b. Every instance gets its own fresh hw nodes h and
 * i, and subclasses define each phase.
 */
package unnamed;

/** A layout run of widget b along one axis, from node h to node i. */
public abstract class zs1 implements LayoutPass {
    public final jo b;
    public Object c;
    public final hw h = new hw();
    public final hw i = new hw();

    public zs1(jo widget) {
        this.b = widget;
    }

    public abstract void a(LayoutPass node);

    public abstract void d();

    public abstract void e();

    public abstract void f();

    public abstract boolean k();
}
