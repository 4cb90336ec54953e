/*
 * Supplies one part of an activity-scoped view model for a fragment, chosen by kind, as a
 * Function0 producer.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;

/** What a fragment's activity-scoped view model is made from: 0 the activity's store, 1 its creation extras, 2 its factory. */
public class ViewModelProducer implements Function0 {
    public final Fragment fragment;
    public final byte kind;

    public ViewModelProducer(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is not attached, so call
        // this only after attachment.
        FragmentActivity activity = fragment.requireActivity();
        switch (kind) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            // Any kind other than 0 and 1 gives the factory.
            default:
                return activity.getDefaultViewModelProviderFactory();
        }
    }
}
