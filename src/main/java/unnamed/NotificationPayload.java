/*
 * Value object pairing a push token part with a message id. It compares by both fields, hashes
 * them in the same order and prints both.
 */
package unnamed;

public final class NotificationPayload
{
    public final String pushTokenPart;
    public final String messageId;

    public NotificationPayload(final String pushTokenPart, final String messageId)
    {
        super();

        // A null messageId throws NullPointerException here.
        messageId.getClass();

        this.pushTokenPart = pushTokenPart;
        this.messageId = messageId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof NotificationPayload) {
                NotificationPayload payload = (NotificationPayload)other;
                // Token parts are compared with equals, while message ids go through og0.f.
                return this.pushTokenPart.equals(payload.pushTokenPart) && og0.f(this.messageId, payload.messageId);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.pushTokenPart.hashCode();
        // The usual multiply-by-31 combination: token hash 2 and id hash 5 give 2*31+5 = 67.
        result = result * 31 + this.messageId.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "NotificationAnalyticsPayload(pushTokenPart=" + this.pushTokenPart + ", messageId=" + this.messageId + ')';
    }
}
