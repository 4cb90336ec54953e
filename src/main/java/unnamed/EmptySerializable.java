/*
 * Serializable marker type with no fields, shared through the EMPTY instance.
 */
package unnamed;

import java.io.Serializable;

public final class EmptySerializable implements Serializable {
    public static final EmptySerializable EMPTY;

    static {
        EMPTY = new EmptySerializable();
    }
}
