package unnamed;

/** A waiter in a channel cell that also waits for the buffer to expand. */
public interface ExpandBufferWaiter {
}
