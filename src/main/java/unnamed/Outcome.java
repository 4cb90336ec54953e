/*
 * Single-method interface; deliver passes an already computed result on.
 */
package unnamed;

/** A finished result that still has to be handed to its receiver. */
public interface Outcome {
    void deliver();
}
