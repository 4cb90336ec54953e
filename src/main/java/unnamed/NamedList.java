/*
 * Pairs a name with a list of items; the list reference is kept as given, not copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
    public final String name;
    public static final int DEFAULT_FLAG;
    public final List items;

    static {
        DEFAULT_FLAG = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public NamedList(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
