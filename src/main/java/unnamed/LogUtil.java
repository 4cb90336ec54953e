/*
 * Only the inherited static helpers are reachable; the private constructor gives kind 0 and no
 * tag.
 */
package unnamed;

/** The log helpers (see Logger2), for a logger or a plain tag. */
public final class LogUtil extends Logger2 {
    private LogUtil() { super((byte) 0); }
}
