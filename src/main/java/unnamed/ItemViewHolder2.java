/*
 * List-row view holder that looks up eight child views once, three images and five texts, and
 * keeps them in fields for later binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder2 extends BaseViewHolder {
    public final ImageView iconPrimary;
    public final ImageView iconSecondary;
    public final ImageView iconStatus;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView durationText;

    public ItemViewHolder2(View view) {
        super(view);
        // Each found view is dereferenced, so a layout missing any of these ids throws a
        // NullPointerException here at construction instead of later during binding. A view of the
        // wrong type fails the cast.
        View findViewById = view.findViewById(2131231542);
        findViewById.getClass();
        this.iconPrimary = (ImageView) findViewById;
        View findViewById2 = view.findViewById(2131231337);
        findViewById2.getClass();
        this.iconSecondary = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(2131230986);
        findViewById3.getClass();
        this.iconStatus = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(2131231454);
        findViewById4.getClass();
        this.titleText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131231219);
        findViewById5.getClass();
        this.subtitleText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(2131230817);
        findViewById6.getClass();
        this.timeText = (TextView) findViewById6;
        View findViewById7 = view.findViewById(2131230970);
        findViewById7.getClass();
        this.durationText = (TextView) findViewById7;
        View findViewById8 = view.findViewById(2131231005);
        findViewById8.getClass();
        // Fields are assigned in a different order than they are declared; only the id ties each
        // field to its view.
        this.statusText = (TextView) findViewById8;
    }
}
