/*
 * Step that answers true when the owner's entries map has no key equal to the tested Listener2's
 * target key, and false when it does.
 */
package unnamed;

public final class MissingKeyFilter implements Step {
    public final KeyedStore owner;
    public final byte mode;

    public MissingKeyFilter(KeyedStore owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object test(Object item) {
        byte mode = this.mode;
        KeyedStore owner = this.owner;
        Listener2 listener = (Listener2) item;
        boolean containsKey;
        // Both arms run the same lookup, so mode does not change the result.
        switch (mode) {
            case 0:
                containsKey = owner.entries.containsKey(listener.target.key);
                break;
            default:
                containsKey = owner.entries.containsKey(listener.target.key);
                break;
        }
        return !containsKey;
    }
}
