/*
 * Pairs a content type with the raw bytes of one part. The array is stored as given, not copied.
 */
package unnamed;

/** The content of a report part and its content type. */
public final class ReportBody {
    public final String contentType;
    public final byte[] bytes;

    public ReportBody(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
