/*
 * Starts Play services' SMS Retriever for the given activity. A failure is turned into a failed
 * Task instead of a thrown error.
 */
package unnamed;

import android.app.Activity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Client of the Play services SMS Retriever API: a write call (kind 1) starts listening for the code SMS; without Play services its task fails. */
public final class SmsRetrieverClient {
    public static final Api.ClientKey clientKey = new Api.ClientKey();
    /**
     * foregroundInfo is the very same ClientKey object as clientKey.
     */
    public static final Object foregroundInfo = clientKey;
    /** The API's client builder slot: the library's own client is made by SmsRetriever.getClient. */
    public static final Object resultUtils = SmsRetriever.class;
    public final Activity activity;
    public final Object api;

    public SmsRetrieverClient(Activity activity, Activity host, Object api, Object options, Object settings) {
        this.activity = activity;
        this.api = api;
    }

    public Task startRequest(int kind, RequestBuilder call) {
        try {
            // A new client is obtained from the activity on every call.
            return SmsRetriever.getClient(activity).startSmsRetriever();
        } catch (RuntimeException | LinkageError e) {
            return Tasks.forException(new IllegalStateException("SMS Retriever unavailable", e));
        }
    }
}
