// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each message at or above the set level to its listeners and appends it to the log file, if one is set. */
public class LoggingService {
    private final List<LoggingServiceListener> listeners = new CopyOnWriteArrayList<>();
    private LogLevel level = LogLevel.Message;
    private String file;
    String domain = "linphone";

    public void setLogLevel(LogLevel level) { this.level = level; }
    /**
     * maxBytes is ignored: the file grows without limit and is never rotated as the SDK does.
     */
    public void setLogFile(String dir, String name, int maxBytes) { file = dir + "/" + name; }
    public void addListener(LoggingServiceListener listener) { listeners.add(listener); }

    void log(LogLevel at, String message) {
        if (at.ordinal() < level.ordinal()) return;
        for (LoggingServiceListener l : listeners) l.onLogMessageWritten(this, domain, at, message);
        if (file != null) {
            try (FileWriter w = new FileWriter(file, true)) { w.write(at + " " + message + "\n"); } catch (IOException ignored) { }
        }
    }
}
