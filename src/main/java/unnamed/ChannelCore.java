package unnamed;

/** The channel that owns a ChannelSegment. */
public interface ChannelCore {
    /** Waits until the buffer has been expanded past the cell with this global index. */
    void waitExpandBufferCompletion(long globalIndex);
}
