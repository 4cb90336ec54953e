/*
 * NullPointerException subtype that adds no state or behaviour and can be told apart only by its
 * type.
 */
package unnamed;

public final class NullValueException extends NullPointerException {
}
