/*
 * Holds one incoming-call push and turns it into JSON. The full constructor takes every value as
 * is. The masked constructor fills in defaults and timestamps and leaves acceptedAt at 0 for
 * later. toJson writes the short keys src, created, received and answered, and getPayload hides
 * its checked exception. toString leaves out the times.
 */
package unnamed;

import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;

/** An incoming-call push: its uid, source, caller and card, and when it was created, received and answered (ms). */
public final class PushInfo {
    public final String uid;
    public final int source;
    public final String remote;
    public final String card;
    public final long createdAt;
    public final long receivedAt;
    public long acceptedAt;

    public PushInfo(String uid, int source, String remote, String card, long createdAt, long receivedAt, long acceptedAt) {
        this.uid = uid;
        this.source = source;
        this.remote = remote;
        this.card = card;
        this.createdAt = createdAt;
        this.receivedAt = receivedAt;
        this.acceptedAt = acceptedAt;
    }

    /**
     * Each set bit of mask gives that value its default (2 source, 4 remote, 8 card, 16 created, 32 received, 64 answered);
     * a push that carries no creation time (0) counts as created when it is received.
     */
    public PushInfo(long createdAt, String uid, int source, int mask, String remote, String card) {
        // Example: mask 6 sets source to 0 and remote to empty whatever was passed. createdAt 0
        // with mask 0 gives the current time, while receivedAt stays 0 unless bit 32 is set. With
        // mask 48 the two times come from separate clock reads and can differ.
        this(uid, (mask & 2) != 0 ? 0 : source, (mask & 4) != 0 ? "" : remote, (mask & 8) != 0 ? "" : card,
                (mask & 16) != 0 || createdAt == 0 ? System.currentTimeMillis() : createdAt, (mask & 32) != 0 ? System.currentTimeMillis() : 0L, 0L);
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("uid", uid).put("src", source).put("remote", remote).put("card", card)
                .put("created", createdAt).put("received", receivedAt).put("answered", acceptedAt);
    }

    /** The push as JSON (empty when it cannot be written). */
    public JSONObject getPayload() {
        try {
            return toJson();
        } catch (JSONException e) {
            // Falling back to an empty object lets callers use the payload without handling
            // JSONException.
            return new JSONObject();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PushInfo)) return false;
        PushInfo p = (PushInfo) o;
        // acceptedAt is mutable yet part of equals and hashCode, so setting it changes both.
        // remote and card compare null-safely, uid with equals.
        return uid.equals(p.uid) && source == p.source && Objects.equals(remote, p.remote) && Objects.equals(card, p.card)
                && createdAt == p.createdAt && receivedAt == p.receivedAt && acceptedAt == p.acceptedAt;
    }

    @Override
    public int hashCode() { return Objects.hash(uid, source, remote, card, createdAt, receivedAt, acceptedAt); }

    @Override
    public String toString() { return "Push{uid:" + uid + ",src:" + source + ",remote:" + remote + ",card:" + card + "}"; }
}
