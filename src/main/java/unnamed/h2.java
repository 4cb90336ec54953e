/*
 * Abstract contract for a contextual action mode; subclasses supply every operation, and the only
 * state kept here is the boolean b.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

/**
 * A contextual action mode: a finish, c custom view, d menu, e inflater, f/g subtitle/title, h
 * invalidate, i title optional, j set custom view, l/m subtitle, n/o title, p title optional.
 */
public abstract class h2 {
    public boolean b;

    public abstract void a();

    public abstract View c();

    public abstract po0 d();

    public abstract MenuInflater e();

    public abstract CharSequence f();

    public abstract CharSequence g();

    public abstract void h();

    public abstract boolean i();

    public abstract void j(View view);

    public abstract void l(int resId);

    public abstract void m(CharSequence subtitle);

    public abstract void n(int resId);

    public abstract void o(CharSequence title);

    public abstract void p(boolean titleOptional);
}
