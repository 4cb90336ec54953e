/*
 * The overloads differ only in the inputs before the trailing frame: none, a request, or a key and
 * a session.
 */
package unnamed;

/**
 * Subscribes the client for push messages. Each call takes the caller's continuation frame and
 * returns the result, or the suspension marker when it completes later through that frame.
 */
public interface SubscribeComponent {
    Object subscribe(Object frame);

    Object subscribe(Object request, Object frame);

    Object subscribe(Object key, Object session, Object frame);
}
