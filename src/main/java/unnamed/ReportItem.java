package unnamed;

/** One item collected into a crash report. */
public interface ReportItem {
}
