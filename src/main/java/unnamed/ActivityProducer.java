/*
 * As a Function0, supplies one part of an activity's view model setup, chosen by kind each time
 * invoke runs.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

/** What an activity's view model is made from: 0 its factory, 1 its store, 2 its creation extras. */
public class ActivityProducer implements Function0 {
    public final ComponentActivity activity;
    public final byte kind;

    public ActivityProducer(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Kind 2, and any value other than 0 or 1, returns the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
