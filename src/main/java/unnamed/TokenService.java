/*
 * Manages one token through TokenStore's state flow: issue writes a new random UUID string with
 * the package, fetch reads back only the token, and clear sets null.
 */
package unnamed;

import java.util.UUID;

/** Issues, reads and drops the push token kept in the store. */
public final class TokenService {
    private final TokenStore store;

    public TokenService(TokenStore store) {
        this.store = store;
    }

    public String fetch() {
        TokenRecord record = store.tokenState.getValue();
        return record == null ? null : record.token;
    }

    public void clear() {
        store.tokenState.setValue(null);
    }

    public void issue(String packageName) {
        // Each call replaces any earlier token with a new random one.
        store.tokenState.setValue(new TokenRecord(UUID.randomUUID().toString(), packageName));
    }
}
