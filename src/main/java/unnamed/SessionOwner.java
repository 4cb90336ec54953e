package unnamed;

/** Owner a SessionRequest is made for. */
public interface SessionOwner {
}
