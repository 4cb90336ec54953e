/*
 * Sets an observed value on the toolbar of the activity held in target, casting the value to
 * CharSequence and returning Unit.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Observers of an activity: 0 shows the value as the toolbar title, 1 as its subtitle. */
public final class StateObserver implements mb0 {
    public final Object target;
    public final byte kind;

    public StateObserver(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object e(Object value) {
        ActionBar bar = ((AppCompatActivity) target).getSupportActionBar();
        if (bar != null) {
            // Any kind other than 0 sets the subtitle, not only 1. An activity without a support
            // action bar drops the value.
            if (kind == 0) bar.setTitle((CharSequence) value);
            else bar.setSubtitle((CharSequence) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
