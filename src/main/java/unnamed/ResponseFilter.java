/*
 * Decides whether an installation entry's token needs renewing.
 */
package unnamed;

import android.text.TextUtils;

/** Accepts an entry whose auth token is missing or expires within the next hour. */
public final class ResponseFilter {
    public final boolean accepts(InstallationResponse entry) {
        if (TextUtils.isEmpty(entry.token)) {
            return true;
        }
        // Values are in seconds. An entry created at 1000 with lifetime 3600 expires at 4600, so
        // it is accepted once the current time passes 1000.
        return entry.creationTimestamp + entry.expirationTimestamp < System.currentTimeMillis() / 1000 + 3600;
    }
}
