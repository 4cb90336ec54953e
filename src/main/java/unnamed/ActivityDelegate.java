/*
 * A subclass of ActivityProducer that adds nothing; kind picks the factory, store or creation
 * extras exactly as it does there.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/** View model producers of an activity (see ActivityProducer). */
public final class ActivityDelegate extends ActivityProducer {
    public ActivityDelegate(ComponentActivity activity, byte kind) { super(activity, kind); }
}
