/*
 * Holds the views of one list row, each looked up once by id in the constructor: a title, a
 * subtitle, three detail texts and a LinearLayout container.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder3 extends BaseViewHolder {
    
    public final TextView detailOne;

    public final LinearLayout container;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detailTwo;

    public final TextView detailThree;

    public ItemViewHolder3(View view) {
        super(view);
        View titleView = view.findViewById(R.id.Title);
        // getClass() throws NullPointerException right here if the row layout lacks this id,
        // instead of failing later when the field is used.
        titleView.getClass();
        // The cast throws ClassCastException if the view with this id is not a TextView; the same
        // holds for each lookup below.
        this.title = (TextView)titleView;
        View containerView = view.findViewById(R.id._Container);
        containerView.getClass();
        this.container = (LinearLayout)containerView;
        View subtitleView = view.findViewById(R.id._Subtitle);
        subtitleView.getClass();
        this.subtitle = (TextView)subtitleView;
        View detailOneView = view.findViewById(R.id._DetailOne);
        detailOneView.getClass();
        this.detailOne = (TextView)detailOneView;
        View detailTwoView = view.findViewById(R.id._DetailTwo);
        detailTwoView.getClass();
        this.detailTwo = (TextView)detailTwoView;
        View detailThreeView = view.findViewById(R.id._DetailThree);
        detailThreeView.getClass();
        this.detailThree = (TextView)detailThreeView;
    }
}
