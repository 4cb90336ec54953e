/*
 * Volley's DiskBasedCache rooted at the given directory, using the library's default maximum size.
 */
package unnamed;

import com.android.volley.toolbox.DiskBasedCache;
import java.io.File;

/** A disk cache of responses in a folder. */
public final class DiskCache extends DiskBasedCache {
    public DiskCache(File dir) { super(dir); }
}
