/*
 * Only reorders the arguments of Volley's DiskBasedCache constructor: size limit first, then
 * directory.
 */
package unnamed;

import com.android.volley.toolbox.DiskBasedCache;
import java.io.File;

public final class FileCache extends DiskBasedCache {
    public FileCache(int maxBytes, File dir) {
        super(dir, maxBytes);
    }
}
