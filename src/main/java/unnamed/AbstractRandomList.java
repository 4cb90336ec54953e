/*
 * Base class for lists that extend AbstractList and carry the RandomAccess marker.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends java.util.AbstractList implements RandomAccess {
}
