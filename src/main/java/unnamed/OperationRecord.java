/*
 * One mutable ArrayList of Item, empty at creation, read and appended to directly.
 */
package unnamed;

import java.util.ArrayList;

/** The operations recorded for one pass. */
public final class OperationRecord {
    public final ArrayList<Item> operations = new ArrayList<>();
}
