/*
 * Exposes the shared no-options value for APIs that take no configuration.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

/** Default API options. */
public final class ApiDefaults {
    public static final Api.ApiOptions.NoOptions defaultSettings = Api.ApiOptions.NO_OPTIONS;
}
