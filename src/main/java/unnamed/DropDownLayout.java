/*
 * A FrameLayout that only stores a drop-down popup's parts and measurements in public fields; it
 * computes nothing itself, and callers fill the fields after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Layout of a drop-down popup: the drop-down, its list, the content and the popup background. */
public class DropDownLayout extends FrameLayout {
    public View dropDown;
    public View dropDownList;
    public View contentView;
    public PopupBackground popupDrawable;
    public int layoutMode;
    public int dropDownWidth = -2;
    public int screenWidth;
    public int horizontalOffset;

    public DropDownLayout(Context context) { super(context); }
}
