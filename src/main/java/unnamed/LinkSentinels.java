/*
 * Holds one shared sentinel object, created once at class load.
 */
package unnamed;

/** Marks the next link of the last node once the list is closed. */
public final class LinkSentinels {
    public static final Options CLOSED = new Options("CLOSED", (byte) 9);
}
