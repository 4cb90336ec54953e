/*
 * Loads an owner's item list by passing the Room database, two flags and a DaoQuery built from the
 * owner to m32.J.
 */
package unnamed;

import java.util.List;

public final class ItemLoader
{
    public final androidx.room.RoomDatabase source;
    public final DaoAdapter cache;

    public ItemLoader(androidx.room.RoomDatabase source)
    {
        this.source = source;
        cache = new DaoAdapter((byte) 0);
    }

    public final List loadItems(String owner)
    {
        DaoQuery action = new DaoQuery(owner, (byte) 1);
        // The result is cast unchecked to a raw List; a result of any other type throws
        // ClassCastException.
        return (List) m32.J(this.source, true, false, action);
    }

}
