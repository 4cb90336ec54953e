/*
 * Handles the upload result for one call: it logs the code and message, and on any 2xx code marks
 * the call uploaded and saves it again.
 */
package unnamed;

/** Result of POST /call: an accepted call is marked uploaded and saved again. */
public final class CallUploadCallback {
    public final CoreManager core;
    public final CallInfo call;
    public final byte kind;

    public CallUploadCallback(CoreManager core, CallInfo call, byte kind) {
        this.core = core;
        this.call = call;
        this.kind = kind;
    }

    public void handleResult(Integer code, String message) {
        core.logInfo("uploadCall -> " + code + " " + message);
        // code is auto-unboxed, so a null code throws NullPointerException. For example, 201
        // counts as success and 300 does not.
        if (code >= 200 && code < 300) {
            call.isUploaded = true;
            core.getCallLogStore().saveCall(call, true);
        }
    }
}
