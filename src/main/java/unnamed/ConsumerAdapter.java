/*
 * Passes the given ItemConsumer to ConsumerAdapterBase and adds no behaviour of its own.
 */
package unnamed;

public final class ConsumerAdapter extends ConsumerAdapterBase {
    public ConsumerAdapter(ItemConsumer consumer) {
        super(consumer);
    }
}
