/*
 * An observer for the video call screen. Kind 1 stores a non-null value, cast to Integer, as the
 * new videoMode. Both kinds then recompute the video transform and return Unit, so a null value
 * for kind 1 keeps the previous mode but still recomputes.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.call.CallVideoFragment;

/** Video call screen observers: 0 picture-in-picture changed, 1 a new sizing rule for the video. */
public final class CallVideoCallback implements Step {
    public final CallVideoFragment fragment;
    public final byte kind;

    public CallVideoCallback(CallVideoFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1 && value != null) fragment.videoMode = (Integer) value;
        fragment.updateVideoTransform();
        return kotlin.Unit.INSTANCE;
    }
}
