/*
 * Holds the segment size and a set of named cell-state constants for channel segments, each built
 * once as a static field.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferedChannelKt;

/** Cell states of a channel segment, and the number of cells in a segment. */
public final class ChannelSymbols {
    /**
     * Taken from the kotlinx.coroutines BufferedChannelKt constant rather than written out here.
     */
    public static final int SEGMENT_SIZE = BufferedChannelKt.SEGMENT_SIZE;
    /**
     * Each state passes the same byte 9 and differs only in its name argument.
     */
    public static final Options RESUMING_BY_RCV = new Options("RESUMING_BY_RCV", (byte) 9);
    public static final Options RESUMING_BY_EB = new Options("RESUMING_BY_EB", (byte) 9);
    public static final Options POISONED = new Options("POISONED", (byte) 9);
    public static final Options DONE_RCV = new Options("DONE_RCV", (byte) 9);
    public static final Options BUFFERED = new Options("BUFFERED", (byte) 9);
    public static final Options INTERRUPTED_SEND = new Options("INTERRUPTED_SEND", (byte) 9);
    public static final Options INTERRUPTED_RCV = new Options("INTERRUPTED_RCV", (byte) 9);
    public static final Options CHANNEL_CLOSED = new Options("CHANNEL_CLOSED", (byte) 9);
}
