/*
 * Builds a map from root names to canonical directories by reading a content provider's paths XML,
 * and strips a trailing slash from paths.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import java.io.File;
import java.util.HashMap;

/** The FileProvider's path strategy: its authority (a) and named roots (b), read from the provider's paths meta-data. */
public final class e50 {
    public final String a;
    public final HashMap<String, File> b = new HashMap<>();

    public e50(String authority) { this.a = authority; }

    public static e50 b(Context context, int unused, String authority) {
        e50 strategy = new e50(authority);
        try {
            // Any failure in this block, including a null provider info or parser or a
            // canonicalization IOException, becomes one IllegalArgumentException naming the
            // authority.
            ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
            XmlResourceParser parser = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
            for (int type; (type = parser.next()) != XmlResourceParser.END_DOCUMENT; ) {
                if (type != XmlResourceParser.START_TAG) continue;
                String tag = parser.getName();
                // Only root-path, files-path and cache-path count; any other start tag gives a
                // null base and is skipped.
                File base = "root-path".equals(tag) ? new File("/") : "files-path".equals(tag) ? context.getFilesDir()
                        : "cache-path".equals(tag) ? context.getCacheDir() : null;
                String path = parser.getAttributeValue(null, "path");
                // Without a path attribute the base itself is stored; a repeated name overwrites
                // the earlier entry. E.g. files-path with path images maps to filesDir/images,
                // made canonical.
                if (base != null) strategy.b.put(parser.getAttributeValue(null, "name"), (path == null ? base : new File(base, path)).getCanonicalFile());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse the paths of " + authority, e);
        }
        return strategy;
    }

    /** The path without a trailing "/". */
    public static String d(String path) { return path.endsWith("/") ? path.substring(0, path.length() - 1) : path; }
}
