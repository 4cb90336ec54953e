/*
 * Manages the app's log, crash and zip files under one directory. log appends timestamped lines to
 * the log file, and createZip packs whichever of the log and crash files exist into the zip. The
 * static write creates the directory when needed and drops any I/O failure.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The app's log files in <dataDir>/log: the running log, the crash file and the zip made of them. */
public final class LogFiles {
    public final File dir;
    public final String name;
    public final File logFile;
    public final File crashFile;
    public final File zipFile;

    public LogFiles(File dataDir, String appTag) {
        // With appTag App, the files are <dataDir>/log/App.log, App.crash and App.zip.
        dir = new File(dataDir, "log");
        name = appTag;
        logFile = new File(dir, appTag + ".log");
        crashFile = new File(dir, appTag + ".crash");
        zipFile = new File(dir, appTag + ".zip");
    }

    public File currentLogFile() { return logFile; }

    /** Zips the log and the crash file (those that exist) into zipFile. */
    public File createZip() throws Exception {
        dir.mkdirs();
        // FileOutputStream without append replaces any earlier zip.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File f : new File[]{logFile, crashFile}) {
                // A missing file is skipped, so when neither file exists the zip is written with
                // no entries.
                if (!f.exists()) continue;
                zip.putNextEntry(new ZipEntry(f.getName()));
                try (FileInputStream in = new FileInputStream(f)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) zip.write(buf, 0, n);
                }
                zip.closeEntry();
            }
        }
        return zipFile;
    }

    public synchronized void log(String tag, String message) {
        // A new formatter is made on every call; Locale.US keeps the digits ASCII. Each line reads
        // "<time> <tag>: <message>", and synchronized stops concurrent calls on one instance from
        // interleaving.
        write(logFile, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + tag + ": " + message);
    }

    static void write(File file, String text) {
        file.getParentFile().mkdirs();
        // The file is opened in append mode on every call; an exception is swallowed and that line
        // is lost.
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            out.println(text);
        } catch (Exception ignored) {
        }
    }
}
