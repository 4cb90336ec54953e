/*
 * Subclasses share one consumer, fixed at construction and never replaced.
 */
package unnamed;

/** Keeps the consumer that items are handed to. */
public abstract class ConsumerAdapterBase {
    public final ItemConsumer consumer;

    public ConsumerAdapterBase(ItemConsumer consumer) {
        this.consumer = consumer;
    }
}
