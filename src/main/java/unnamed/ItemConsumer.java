/*
 * A one-method sink: callers push each item in turn through accept.
 */
package unnamed;

/** Receives items one at a time. */
public interface ItemConsumer {
    void accept(Object item);
}
