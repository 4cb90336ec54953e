package unnamed;

import java.util.Iterator;

/** An iterator over a LiveData's observers that allows removal while iterating. */
public interface u81 extends Iterator {
}
