/*
 * An immutable pair of strings; the constructor checks nothing, so either value can arrive null.
 */
package unnamed;

/** The application id and the optional sender id of the app. */
public final class FirebaseOptions {
    public final String applicationId;
    public final String gcmSenderId;

    public FirebaseOptions(String applicationId, String gcmSenderId) {
        this.applicationId = applicationId;
        this.gcmSenderId = gcmSenderId;
    }
}
