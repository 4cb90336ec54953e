/*
 * One segment of a channel's cells, kept in an AtomicReferenceArray with two slots per cell: the
 * element at the even index 2i and the state at the odd index 2i+1. h cancels a cell. An index at
 * or past SEGMENT_SIZE means the sender side of the cell. A waiting state is swapped by CAS to the
 * matching interrupted marker, then the element is cleared and finishCell runs. For the receiver
 * side, finishCell first waits on the channel's buffer expansion for the cell's global index, then
 * calls onSlotCleared.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

/** @noinspection ALL*/
public final class ChannelSegment extends LinkedSegment
{

    /**
     * For example, cell 3 keeps its state in slot 7.
     */
    public final Object getState(int i)
    {
        return states.get(i * 2 + 1);
    }

    public final void setState(int i, Object obj)
    {
        states.set(i * 2 + 1, obj);
    }

    public final void finishCell(int i, boolean flag)
    {
        if(flag)
        {
            ChannelCore channelcore = channel;
            long l = ChannelSymbols.SEGMENT_SIZE;
            // Global cell index: segment id 2 with cell 5 gives 2 * SEGMENT_SIZE + 5.
            channelcore.waitExpandBufferCompletion(id * l + i);
        }
        onSlotCleared();
    }

    /**
     * Retries only while the slot still holds obj, and returns false once another thread has
     * stored something else.
     */
    public final boolean casState(int i, Object obj, Object obj1)
    {
        int j = i * 2 + 1;
        AtomicReferenceArray atomicreferencearray;
        do
        {
            atomicreferencearray = states;
            if(atomicreferencearray.compareAndSet(j, obj, obj1))
                return true;
        } while(atomicreferencearray.get(j) == obj);
        return false;
    }

    public final void setElement(int i, Object obj)
    {
        states.set(i * 2, obj);
    }

    @Override
    public final int g()
    {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    @Override
    public final void h(int i, CoroutineContext context)
    {
        // A sender index i becomes i - SEGMENT_SIZE, which maps both sides onto the same cell.
        int size = ChannelSymbols.SEGMENT_SIZE;
        // indices past the segment size refer to the sender side of the cell
        boolean sender = i >= size;
        if(sender)
            i -= size;
        states.get(i * 2);
        while(true)
        {
            Object obj = getState(i);
            if(!(obj instanceof CellWaiter) && !(obj instanceof ExpandBufferWaiter))
            {
                // The cell was already interrupted, so only the element still has to be dropped.
                if(obj == ChannelSymbols.INTERRUPTED_SEND || obj == ChannelSymbols.INTERRUPTED_RCV)
                {
                    setElement(i, null);
                } else
                {
                    // A resume is in progress; the loop rereads the state until it settles.
                    if(obj == ChannelSymbols.RESUMING_BY_EB || obj == ChannelSymbols.RESUMING_BY_RCV)
                        continue;
                    // Finished, buffered or closed cells are left as they are; any other state is
                    // reported as unexpected.
                    if(obj != ChannelSymbols.POISONED && obj != ChannelSymbols.DONE_RCV && obj != ChannelSymbols.BUFFERED && obj != ChannelSymbols.CHANNEL_CLOSED)
                    {
                        StateErrors.unexpected(obj, "unexpected state: ");
                        return;
                    }
                }
            } else
            {
                // If the CAS loses to a concurrent change, the loop reads the new state and
                // decides again.
                if(!casState(i, obj, sender ? ChannelSymbols.INTERRUPTED_SEND : ChannelSymbols.INTERRUPTED_RCV))
                    continue;
                setElement(i, null);
                // The flag is true only for the receiver side, so only receiver cancellation waits
                // on buffer expansion.
                finishCell(i, !sender);
            }
            return;
        }
    }

    /**
     * Length 2 * SEGMENT_SIZE: one element slot and one state slot per cell.
     */
    public final AtomicReferenceArray states;
    public final ChannelCore channel;

    public ChannelSegment(long l, ChannelSegment channelsegment, ChannelCore channel, int i)
    {
        super(l, channelsegment, i);
        this.channel = channel;
        states = new AtomicReferenceArray(ChannelSymbols.SEGMENT_SIZE * 2);
    }
}
