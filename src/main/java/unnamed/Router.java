/*
 * Single-method contract returning length bytes of an array, starting at offset.
 */
package unnamed;

/** Copies part of a byte array. */
public interface Router {
    byte[] copyRange(byte[] bytes, int offset, int length);
}
