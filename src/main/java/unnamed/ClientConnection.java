package unnamed;

/** Connection of the app to the push service. */
public interface ClientConnection {
}
