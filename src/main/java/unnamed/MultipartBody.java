/*
 * Builds a multipart/form-data body from a boundary and a list of ReportEntry parts. The
 * constructor precomputes the content type and the total byte length. writeTo emits, for each
 * part, a DASHES plus boundary line, its headers, a blank line, its content and a line break, then
 * a closing delimiter. Any change to the layout in writeTo must be mirrored in the length sum.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MultipartBody {
    public final String boundary;
    public final List parts;
    public final String contentType;
    public final long contentLength;

    public MultipartBody(String boundary, List parts) {
        this.boundary = boundary;
        this.parts = parts;
        this.contentType = "multipart/form-data; boundary=".concat(boundary);
        Iterable iterable = (Iterable) parts;
        boolean isCollection = iterable instanceof Collection;
        long length = -1L;
        knownLengths: {
            // An empty collection skips the scan and goes straight to the sum; any other iterable
            // is checked part by part.
            if (!isCollection || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break knownLengths;
                    }
                } while (((ReportEntry) iterator.next()).content.bytes.length >= 0L);
                // a part of unknown length leaves the whole length unknown
                this.contentLength = length;
                return;
            }
        }

        Iterable allParts = (Iterable) this.parts;
        // This starting term is added once, beyond the per-part terms. With D, B and L the byte
        // lengths of DASHES, the boundary and LINE_BREAK, one part with 5 header bytes and 10
        // content bytes totals (D+B+L) + (D+B+L) + (5+L) + (10+L).
        length = (long) MultipartFormat.DASHES.length + MultipartFormat.byteLength(this.boundary) + MultipartFormat.LINE_BREAK.length;
        for (ReportEntry part : (Iterable<ReportEntry>) allParts) {
            long withBoundary = length + MultipartFormat.DASHES.length + MultipartFormat.byteLength(this.boundary);
            byte[] lineBreak = MultipartFormat.LINE_BREAK;
            long withLineBreak = withBoundary + lineBreak.length;
            byte[] bytes = part.content.bytes;
            long partLength;
            if (bytes.length < 0L) {
                partLength = -1L;
            } else {
                long headerLength = MultipartFormat.byteLength(part.headers) + lineBreak.length;
                partLength = bytes.length + headerLength + lineBreak.length;
            }
            length = withLineBreak + partLength;
        }

        this.contentLength = length;
    }

    /**
     * Parts are written in list order, and out is neither flushed nor closed here.
     */
    public final void writeTo(OutputStream out) throws IOException {
        Iterator iterator = this.parts.iterator();

        while (iterator.hasNext()) {
            ReportEntry part = (ReportEntry) iterator.next();
            out.write(MultipartFormat.DASHES);
            String boundary = this.boundary;
            MultipartFormat.writeString(out, boundary);
            out.write(MultipartFormat.LINE_BREAK);
            MultipartFormat.writeString(out, part.headers);
            out.write(MultipartFormat.LINE_BREAK);
            out.write(part.content.bytes);
            out.write(MultipartFormat.LINE_BREAK);
        }

        // Closing delimiter is DASHES, boundary, then DASHES again, with no line break after it.
        out.write(MultipartFormat.DASHES);
        MultipartFormat.writeString(out, this.boundary);
        out.write(MultipartFormat.DASHES);
    }
}
