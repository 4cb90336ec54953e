/*
 * Named log levels as five shared constants, each carrying a label that toString returns and
 * hashCode hashes. equals is not overridden, so two instances with the same label are unequal
 * unless they are the same object.
 */
package unnamed;

public final class LogLevel2 {
    public final static LogLevel2 fatal = new LogLevel2("FATAL");
    public final static LogLevel2 error = new LogLevel2("ERROR");
    public final static LogLevel2 warning = new LogLevel2("WARNING");
    public final static LogLevel2 notice = new LogLevel2("NOTICE");
    public final static LogLevel2 info = new LogLevel2("INFO");
    public final String label;

    public LogLevel2(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }

    @Override
    public final int hashCode() {
        return label.hashCode();
    }
}
