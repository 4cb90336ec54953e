/*
 * The parameter is a boxed Integer, so unboxing a null throws.
 */
package unnamed;

/** Maps an int to a value. */
public interface IntMapper {
    Object map(Integer value);
}
