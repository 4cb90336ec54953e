package unnamed;

/** Receiver kept weakly by a WeakCallbackHolder. */
public interface Callback {
}
