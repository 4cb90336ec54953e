/*
 * Invoked with the HTTP status and message of the read request for uid. It always logs both; only
 * a 2xx status for a notice still in the store changes anything.
 */
package unnamed;

import java.util.Date;

/** The server's answer to "notice read" (kind 1): on success the notice is marked read, saved and the listeners told. */
public final class NoticeReadCallback implements CoroutineBodyWithScope {
    public final NoticeStore store;
    public final String uid;
    public final byte kind;

    public NoticeReadCallback(NoticeStore store, String uid, byte kind) {
        this.store = store;
        this.uid = uid;
        this.kind = kind;
    }

    @Override
    public Object handleResult(Object code, Object message) {
        // code must be an Integer; any other type fails the cast.
        int status = (Integer) code;
        Logger3.debug(store.logger, "  -> read " + uid + ": " + status + " " + message);
        Notice notice = store.findNoticeById(uid);
        // Both conditions are needed. For example, 404 only logs, and so does a 204 for a uid no
        // longer found.
        if (status >= 200 && status < 300 && notice != null) {
            notice.read = true;
            notice.readAt = new Date();
            // Flags are set before saving, so the stored copy holds the read state and time.
            // Listeners are told afterwards with a one-element list.
            store.saveNotice(notice, true);
            store.notifyUpdate(java.util.Collections.singletonList(notice));
        }
        // Unit is returned whatever the outcome.
        return kotlin.Unit.INSTANCE;
    }
}
