/*
 * Overwrites a file with the UTF-8 bytes of the text. Try-with-resources closes the stream even
 * when the write fails.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** File.writeText (UTF-8). */
public final class x50 {
    public static void J(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
