package unnamed;

/** An item reported to a TrackEventListener. */
public interface TrackItem {
}
