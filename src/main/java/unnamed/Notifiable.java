/*
 * Mutable record of one notification. id and tag are fixed at construction, and createdAt is taken
 * then in wall-clock milliseconds. remote and source start empty rather than null; pushInfo stays
 * null until set.
 */
package unnamed;

/** A call notification of one number: id, tag and what its intents carry. */
public final class Notifiable {
    public final int id;
    public final String tag;
    public final long createdAt = System.currentTimeMillis();
    public String remote = "";
    public String source = "";
    public PushInfo pushInfo;

    public Notifiable(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }
}
