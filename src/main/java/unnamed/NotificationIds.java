/*
 * Immutable pair of push token and message id; a null token throws NullPointerException.
 */
package unnamed;

public final class NotificationIds
{
	public final String pushToken;

	public final String messageId;

	public NotificationIds(final String pushToken, final String messageId)
	{
		super();

		pushToken.getClass();

		this.pushToken = pushToken;
		this.messageId = messageId;
	}
}
