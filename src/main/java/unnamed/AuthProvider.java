package unnamed;

/** Provides the credentials of the push client. */
public interface AuthProvider {
}
