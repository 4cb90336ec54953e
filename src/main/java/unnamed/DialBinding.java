/*
 * Holds direct references to the dial screen's views so the fragment can update them without
 * lookups. The constructor's parameter order differs from the field order: after the root come
 * answer, name, hangup, detail, status, avatar, subtitle.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the dial screen (fragment_dial); detailView shows the countdown. */
public final class DialBinding {
    public final ConstraintLayout root;
    public final ImageView answerButton, hangupButton, avatarView;
    public final TextView nameView, detailView, statusView, subtitleView;

    public DialBinding(ConstraintLayout root, ImageView answerButton, TextView nameView, ImageView hangupButton, TextView detailView, TextView statusView, ImageView avatarView, TextView subtitleView) {
        this.root = root;
        this.answerButton = answerButton;
        this.nameView = nameView;
        this.hangupButton = hangupButton;
        this.detailView = detailView;
        this.statusView = statusView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
    }
}
