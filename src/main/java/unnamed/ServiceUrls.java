/*
 * Moves a page URL onto the backend given by the rs3.api.url system property, keeping only its
 * path.
 */
package unnamed;

/** Pages of the operator's servers (FAQ, service pages): with the setting rs3.api.url they are taken from that backend, same path. */
public final class ServiceUrls {
    public static String resolve(String url) {
        String base = System.getProperty("rs3.api.url");
        if (base == null) return url;
        String path = java.net.URI.create(url).getRawPath();
        // Trailing slashes of the base and leading slashes of the path are trimmed, so exactly one
        // slash joins them. The query and fragment are dropped, and a null path leaves the base
        // followed by a slash.
        return base.replaceAll("/+$", "") + "/" + (path == null ? "" : path.replaceAll("^/+", ""));
    }
}
