/*
 * Static helpers that size and write strings as UTF-8 bytes, plus the dash pair and CRLF
 * constants. byteLength counts bytes, not characters: "é" counts 2.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The byte pieces of a multipart body; strings are written as UTF-8. */
public final class MultipartFormat {
    public static final byte[] DASHES = {'-', '-'};
    public static final byte[] LINE_BREAK = {'\r', '\n'};

    public static long byteLength(String s) {
        return s.getBytes(StandardCharsets.UTF_8).length;
    }

    public static void writeString(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
    }
}
