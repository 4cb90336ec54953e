/*
 * Turns an installation response into a token for a TokenListener. A token is delivered only when
 * the response has status 4, the filter does not accept it, and the token is non-null. Exceptions
 * are forwarded to the listener and always reported as handled.
 */
package unnamed;

public final class TokenMessageHandler implements ErrorResultHandler {
    public final ResponseFilter filter;
    public final TokenListener listener;

    public TokenMessageHandler(ResponseFilter filter, TokenListener listener) {
        this.filter = filter;
        this.listener = listener;
    }

    @Override
    public final boolean onException(Exception e) {
        this.listener.onException(e);
        return true;
    }

    @Override
    public final boolean onResponse(InstallationResponse installationResponse) {
        // Returns false, leaving the response unhandled, when the status is not 4 or the filter
        // accepts it.
        if (installationResponse.status == 4 && !filter.accepts(installationResponse)) {
            String token = installationResponse.token;
            if (token != null) {
                long expiration = installationResponse.expirationTimestamp;
                long creation = installationResponse.creationTimestamp;
                // The constructor takes expiration first, then token, then creation.
                InstallationTokenResult installationTokenResult = new InstallationTokenResult(expiration, token, creation);
                this.listener.onToken(installationTokenResult);
                return true;
            }
            // A status-4 response without a token is logged and falls through to false.
            Logger2.error("Null token");
        }
        return false;
    }
}
