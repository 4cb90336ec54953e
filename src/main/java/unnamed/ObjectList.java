/*
 * A List extended with a first() accessor returning an Object.
 */
package unnamed;

import java.util.List;

public interface ObjectList extends List {
    Object first();
}
