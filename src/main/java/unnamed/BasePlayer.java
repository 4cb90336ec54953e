/*
 * An abstract player holding its context, config and surface, all fixed at construction, plus a
 * mutable delegate and mute flag. setMuted only records the flag; subclasses decide what to do
 * with it.
 */
package unnamed;

import android.content.Context;

/** A player shown on a surface; delegate, when set, is the player it forwards to. */
public abstract class BasePlayer {
    public final Context context;
    public final PlayerConfig config;
    public final CollapsibleView surface;
    public BasePlayer delegate;
    public boolean muted;

    public BasePlayer(Context context, PlayerConfig config, CollapsibleView surface) {
        this.context = context;
        this.config = config;
        this.surface = surface;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
