/*
 * A plain holder of the audio call screen's views, all final and set at construction. The
 * constructor takes them in the order avatar, name, time, hangup, mute, speaker, info, which
 * differs from how the fields are grouped, so callers must follow the parameter list.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the audio call screen (call_audio). */
public final class CallAudioBinding {
    public final ConstraintLayout root;
    public final ImageView avatar, hangup, mute, speaker;
    public final TextView name, time, info;

    public CallAudioBinding(ConstraintLayout root, ImageView avatar, TextView name, TextView time, ImageView hangup, ImageView mute, ImageView speaker, TextView info) {
        this.root = root;
        this.avatar = avatar;
        this.name = name;
        this.time = time;
        this.hangup = hangup;
        this.mute = mute;
        this.speaker = speaker;
        this.info = info;
    }
}
