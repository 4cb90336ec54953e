/*
 * Holds one call's record in final fields, apart from the mutable upload flag. A record is built
 * in one of three ways: directly, through a bitmask that swaps chosen arguments for defaults, or
 * by parsing a JSON string. toJson writes the same keys the parsing constructor reads, storing
 * state, status and direction as numeric codes. equals and hashCode cover every field, and
 * toString gives a short log line. getElapsedTime and isConnected derive values from the start
 * time and the state code.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallInfo {
    public final String callId;
    public final String callUid;
    public final CallDirection direction;
    public final String remote;
    public final String contact;
    public final String source;
    /**
     * Milliseconds on the System.currentTimeMillis clock, since getElapsedTime subtracts it from
     * that clock; a value of 0 makes that method return zero.
     */
    public final long startedAt;
    public final long connectedAt;
    public final int duration;
    public final CallState2 state;
    public final CallStatus status;
    public final String reason;
    public final PushInfo pushInfo;
    public final String userAgent;
    public final boolean isVideo;
    /**
     * The only non-final field, yet it takes part in equals and hashCode, so setting it changes
     * how an existing object compares and hashes.
     */
    public boolean isUploaded;

    // Each set bit in defaults replaces the matching argument with its default value.
    public CallInfo(String Id, String Uid, CallDirection dir, String Remote, String Contact,
                    String Source, long Started, long Connected, int dur, CallState2 State,
                    CallStatus Status, String Reason, PushInfo pushInfo,
                    boolean video, boolean uploaded, int defaults) {
        // Only bits 0x2, 0x10, 0x40, 0x80, 0x100, 0x200, 0x400, 0x800, 0x1000, 0x4000 and 0x8000
        // are read, standing for Uid, Contact, Started, Connected, dur, State, Status, Reason,
        // pushInfo, video and uploaded. Id, dir, Remote and Source always pass through, and
        // userAgent is always the empty string. For example, defaults 0x102 clears Uid to "" and
        // dur to 0 and keeps the rest.
        this(Id, (defaults & 2) != 0 ? "" : Uid, dir, Remote, (defaults & 0x10) != 0 ? "" : Contact, Source,
                (defaults & 0x40) != 0 ? 0L : Started, (defaults & 0x80) != 0 ? 0L : Connected,
                (defaults & 0x100) != 0 ? 0 : dur, (defaults & 0x200) != 0 ? CallState2.Unknown : State,
                (defaults & 0x400) != 0 ? CallStatus.Unknown : Status, (defaults & 0x800) != 0 ? "" : Reason,
                (defaults & 0x1000) != 0 ? null : pushInfo, "",
                (defaults & 0x4000) != 0 ? false : video, (defaults & 0x8000) != 0 ? false : uploaded);
    }

    /**
     * A malformed string throws JSONException, while missing keys fall back to "", 0, false, code
     * -1 or a null pushInfo.
     */
    public CallInfo(String str) throws JSONException {
        JSONObject obj = new JSONObject(str);
        String Id = obj.optString("id", "");
        String Uid = obj.optString("uid", "");

        // The state code is matched against each CallState2 entry in turn, and the first equal
        // code wins. Unknown covers no match, including a missing key read as -1.
        int state_num = obj.optInt("state", -1);
        CallState2 State = null;
        Iterator iterator = CallState2.entries.iterator();
        while (iterator.hasNext()) {
            CallState2 e = (CallState2) iterator.next();
            if (e.code == state_num) {
                State = e;
                break;
            }
        }
        if (null == State) {
            State = CallState2.Unknown;
        }

        // Status and direction codes, -1 when absent, go through the helper mappers instead of a
        // search like the one used for state.
        int st = obj.optInt("status", -1);
        CallStatus Status = EmojiCompatCallback.statusOf(st);
        String Reason = obj.optString("reason", "");

        int dir = obj.optInt("direction", -1);
        CallDirection direction = EmojiCompatCallback.directionOf(dir);

        long started = obj.optLong("started"), connected = obj.optLong("connected");
        int duration = obj.optInt("duration");
        String remote = obj.optString("remote"), contact = obj.optString("contact"), source = obj.optString("source");
        // Push is optional; inside it, absent strings read as "" and absent numbers as 0.
        JSONObject pJson = obj.optJSONObject("push");
        PushInfo push = null;
        if (null != pJson) {
            push = new PushInfo(
                    Objects.requireNonNull(pJson.optString("uid")),
                    pJson.optInt("src"),
                    Objects.requireNonNull(pJson.optString("remote")),
                    Objects.requireNonNull(pJson.optString("card")),
                    pJson.optLong("created"),
                    pJson.optLong("received"),
                    pJson.optLong("answered")
                    );
        }
        String user_agent = obj.optString("user_agent", "");
        boolean video = obj.optBoolean("is_video", false), uploaded = obj.optBoolean("is_uploaded", false);

        callId = Id;
        callUid = Uid;
        state = State;
        status = Status;
        reason = Reason;
        this.direction = direction;
        this.remote = remote;
        this.contact = contact;
        this.source = source;
        this.startedAt = started;
        this.connectedAt = connected;
        this.duration = duration;
        pushInfo = push;
        userAgent = user_agent;
        isVideo = video;
        isUploaded = uploaded;
    }

    public CallInfo(String Id, String Uid, CallDirection dir, String Remote, String Contact,
                    String Source, long Started, long Connected, int dur, CallState2 State,
                    CallStatus Status, String Reason, PushInfo pushInfo, String userAgent,
                    boolean video, boolean uploaded) {
        callId = Id;
        callUid = Uid;
        state = State;
        status = Status;
        reason = Reason;
        direction = dir;
        remote = Remote;
        contact = Contact;
        source = Source;
        startedAt = Started;
        connectedAt = Connected;
        duration = dur;
        this.pushInfo = pushInfo;
        this.userAgent = userAgent;
        isVideo = video;
        isUploaded = uploaded;
    }

    @Override
    public final java.lang.String toString() {
        // Leaves out callId, contact, reason and userAgent, and skips an empty source, a
        // connectedAt of 0 or less and a duration of 0 or less. For example, uid "u1" started at
        // 1000, connected at 1500 with duration 30 yields ",started:1000/1500,dur:30" before the
        // state part.
        StringBuilder str = new StringBuilder(Strings.concat("CallInfo{uid=", callUid));
        str.append(",dir:").append(direction).append(",remote:").append(remote).append(isVideo ? "(video)" : "");

        if (source.length() > 0) {
            str.append(",src:").append(source);
        }

        str.append(",started:").append(startedAt);

        if (connectedAt > 0) {
            str.append("/").append(connectedAt);
        }

        if (duration > 0) {
            str.append(",dur:").append(duration);
        }

        str.append(",s:").append(state).append(",S:").append(status).append(",up:").append(isUploaded);

        if (pushInfo != null) {
            str.append(",Push{uid:").append(pushInfo.uid).append(",src:").append(pushInfo.source).append("}");
        }

        return str.append("}").toString();
    }

    @Override
    public final boolean equals(Object o) {
        // Compares all sixteen fields: enums by reference, strings and pushInfo through
        // KotlinSupport.areEqual.
        if (this == o) return true;

        if (!(o instanceof CallInfo)) return false;

        CallInfo other = (CallInfo) o;

        if (!KotlinSupport.areEqual(callId, other.callId)) {
            return false;
        }

        if (!KotlinSupport.areEqual(callUid, other.callUid)) {
            return false;
        }

        if (direction != other.direction) {
            return false;
        }

        if (!KotlinSupport.areEqual(remote, other.remote)) {
            return false;
        }

        if (!KotlinSupport.areEqual(contact, other.contact)) {
            return false;
        }

        if (!KotlinSupport.areEqual(source, other.source)) {
            return false;
        }

        if (startedAt != other.startedAt) {
            return false;
        }

        if (connectedAt != other.connectedAt) {
            return false;
        }

        if (duration != other.duration) {
            return false;
        }

        if (state != other.state) {
            return false;
        }

        if (status != other.status) {
            return false;
        }

        if (!KotlinSupport.areEqual(reason, other.reason)) {
            return false;
        }

        if (!KotlinSupport.areEqual(pushInfo, other.pushInfo)) {
            return false;
        }

        if (!KotlinSupport.areEqual(userAgent, other.userAgent)) {
            return false;
        }

        if (isVideo != other.isVideo) {
            return false;
        }

        return isUploaded == other.isUploaded;
    }

    @Override
    public final int hashCode() {
        // Folds the same sixteen fields as equals with the usual multiply-by-31 step, so equal
        // objects hash alike. Only pushInfo is null-checked, so every other reference field must
        // be non-null here.
        int hashCode1 = this.callId.hashCode();
        hashCode1 = hashCode1 * 31 + this.callUid.hashCode();
        hashCode1 = hashCode1 * 31 + this.direction.hashCode();
        hashCode1 = hashCode1 * 31 + this.remote.hashCode();
        hashCode1 = hashCode1 * 31 + this.contact.hashCode();
        hashCode1 = hashCode1 * 31 + this.source.hashCode();
        hashCode1 = hashCode1 * 31 + Long.hashCode(this.startedAt);
        hashCode1 = hashCode1 * 31 + Long.hashCode(this.connectedAt);
        hashCode1 = hashCode1 * 31 + this.duration;
        hashCode1 = hashCode1 * 31 + this.state.hashCode();
        hashCode1 = hashCode1 * 31 + this.status.hashCode();
        hashCode1 = hashCode1 * 31 + this.reason.hashCode();
        hashCode1 = hashCode1 * 31 + (this.pushInfo == null ? 0 : this.pushInfo.hashCode());
        hashCode1 = hashCode1 * 31 + this.userAgent.hashCode();
        hashCode1 = hashCode1 * 31 + Boolean.hashCode(this.isVideo);
        hashCode1 = hashCode1 * 31 + Boolean.hashCode(this.isUploaded);
        return hashCode1;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject()
                .put("id", callId)
                .put("uid", callUid)
                .put("state", state.code)
                .put("status", status.code)
                .put("reason", reason)
                .put("direction", direction.code)
                .put("started", startedAt)
                .put("connected", connectedAt)
                .put("duration", duration)
                .put("remote", remote)
                .put("contact", contact)
                .put("source", source)
                .put("user_agent", userAgent)
                .put("is_video", isVideo)
                .put("is_uploaded", isUploaded)
                ;
        // Without pushInfo the push key is omitted, which the parsing constructor reads back as a
        // null pushInfo.
        if (null != pushInfo) {
            obj.put("push", pushInfo.toJson());
        }

        return obj;
    }

    public final long getElapsedTime() {
        // A start time of 0 gives a zero duration; otherwise the result is the wall-clock
        // milliseconds since startedAt, packed into the long that toDuration returns. For example,
        // a start 1000 ms before now gives a 1000 ms duration.
        if (startedAt == 0L) {
            UtilsKt companion = Durations.INSTANCE;
            return Durations.ZERO;
        } else {
            UtilsKt companion = Durations.INSTANCE;
            return KotlinSupport.toDuration(System.currentTimeMillis() - startedAt, DurationUnit.MILLISECONDS);
        }
    }

    /**
     * The upper bound is exclusive, so code 58 counts as connected and 59 does not.
     */
    public final boolean isConnected() {
        // Codes 50 through 58 are the connected states (Connected to UpdatedByRemote).
        return state.code >= 50 && state.code < 59;
    }
}
