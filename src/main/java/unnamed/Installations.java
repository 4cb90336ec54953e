/*
 * Builds a Store around the given File; getDataFile returns that same File, and nothing here reads
 * or creates it.
 */
package unnamed;

import java.io.File;

/** The installation id store; its data file caches the installation id. */
public final class Installations {
    public final Store store;

    public Installations(File dataFile) { this.store = new Store(dataFile); }

    public static final class Store {
        public final File dataFile;

        public Store(File dataFile) { this.dataFile = dataFile; }

        public File getDataFile() { return dataFile; }
    }
}
