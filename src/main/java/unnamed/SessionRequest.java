/*
 * Tracks one request's membership in a SessionManager reached through the tracker. release()
 * leaves the manager once, and setActive() recomputes isAutoCancel. Either change triggers
 * manager.update().
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SessionRequest {
    public final SessionConfig config;
    public boolean isAutoCancel;
    public EmojiMetadataRepo tracker;
    public boolean isActive;
    public final SessionOwner owner;

    public SessionRequest(SessionConfig config, SessionOwner owner) {
        this.isAutoCancel = config.enabled;
        this.owner = owner;
        this.isActive = true;
        this.config = config;
    }

    public final void release() {
        EmojiMetadataRepo tracker = this.tracker;
        // Runs only while attached and still listed in entries. A second release finds tracker
        // null and does nothing.
        if (tracker != null && ((LinkedHashSet) tracker.entries).remove(this)) {
            SessionManager manager = (SessionManager) tracker.target;
            if (this == manager.current) {
                // If this request is current and the manager's state is -1, the config is
                // cancelled before the current fields are reset.
                if (manager.currentState == -1) {
                    config.cancel();
                }
                manager.current = null;
                manager.currentState = 0;
                manager.currentData = null;
            }
            manager.pending.remove(this);
            manager.waiting.remove(this);
            this.tracker = null;
            // The tracker is detached before the update, so the manager recomputes without this
            // request.
            manager.update();
        }
    }

    public final void setActive(boolean active) {
        this.isActive = active;
        // isAutoCancel is true only when the request is active and the config is enabled. Example:
        // active true with enabled false gives false. The manager is updated only when the value
        // actually changes.
        boolean shouldCancelOnStop = active && config.enabled;
        if (this.isAutoCancel != shouldCancelOnStop) {
            this.isAutoCancel = shouldCancelOnStop;
            EmojiMetadataRepo tracker = this.tracker;
            if (tracker != null) {
                SessionManager manager = (SessionManager) tracker.target;
                manager.update();
            }
        }
    }
}
