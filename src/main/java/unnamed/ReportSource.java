package unnamed;

/** A source of crash report data. */
public interface ReportSource {
}
