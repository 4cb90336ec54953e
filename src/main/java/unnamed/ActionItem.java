/*
 * Holds one suggestion tile and the Handler that runs when the tile is tapped.
 */
package unnamed;

/** A home suggestion tile: id, icon, title and what a tap does. */
public final class ActionItem {
    public interface Handler {
        void handle();
    }

    public final String id;
    public final int icon;
    public final String title;
    public final Handler handler;

    public ActionItem(String id, int icon, String title, Handler handler) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.handler = handler;
    }

    /**
     * Equality compares id and title but ignores icon and handler. hashCode uses id alone, which
     * stays consistent because equal items always share an id.
     */
    @Override
    public boolean equals(Object o) { return o instanceof ActionItem && ((ActionItem) o).id.equals(id) && ((ActionItem) o).title.equals(title); }

    @Override
    public int hashCode() { return id.hashCode(); }
}
