/*
 * Immutable holder of one int notification id, fixed at construction.
 */
package unnamed;

/** The notification id of a posted notice. */
public final class NoticeEntry {
    public final int notificationId;

    public NoticeEntry(int id) { this.notificationId = id; }
}
