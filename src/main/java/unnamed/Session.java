package unnamed;

/** A subscription session. */
public class Session {
}
