/*
 * Builds the multipart header block for a part once, at construction, and keeps it with the part's
 * content.
 */
package unnamed;

/** A form-data part: its header lines (each ending in CRLF) and its content. */
public final class ReportEntry {
    public final String headers;
    public final ReportBody content;

    public ReportEntry(String id, String name, String contentType, ReportBody content) {
        // With id log, name a.txt and type text/plain this yields: Content-Disposition: form-data;
        // name="log"; filename="a.txt" CRLF Content-Type: text/plain CRLF. A null name drops
        // filename, and a null type drops the second line.
        StringBuilder headers = new StringBuilder("Content-Disposition: form-data; name=\"").append(id).append('"');
        if (name != null) {
            headers.append("; filename=\"").append(name).append('"');
        }
        headers.append("\r\n");
        if (contentType != null) {
            headers.append("Content-Type: ").append(contentType).append("\r\n");
        }
        this.headers = headers.toString();
        this.content = content;
    }
}
