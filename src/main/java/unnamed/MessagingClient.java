/*
 * Callbacks for the token fetcher: two log levels plus updateToken, which receives each new token.
 */
package unnamed;

/** The side that fetches the Firebase token: logs and stores the new token. */
public interface MessagingClient {
    void log(String message);

    void logError(String message);

    void updateToken(String token);
}
