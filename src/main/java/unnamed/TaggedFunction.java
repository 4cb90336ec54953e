/*
 * Queries every transport context that has at least one event. Each row becomes an EventContext
 * built from its backend name, its decoded extras and its priority.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;

/** Database functions of the event store, by kind; 18 lists the transport contexts that have events. */
public final class TaggedFunction {
    public final byte kind;

    public TaggedFunction(byte kind) { this.kind = kind; }

    public Object apply(SQLiteDatabase db) {
        ArrayList<EventContext> contexts = new ArrayList<>();
        // The join with events plus distinct lists each context once, however many events it has.
        // try-with-resources closes the cursor even if building a row throws.
        try (Cursor c = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (c.moveToNext()) {
                // extras is stored as Base64 text. A null column stays null rather than becoming
                // an empty array.
                String extras = c.getString(3);
                contexts.add(new EventContext(c.getString(1), extras == null ? null : Base64.decode(extras, Base64.DEFAULT), c.getInt(2)));
            }
        }
        return contexts;
    }
}
