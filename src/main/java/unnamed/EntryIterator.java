/*
 * Iterates a SmallSortedMap by first stepping through its entries list by index, then through its
 * overflow map via an iterator created on first use. pos keeps counting past the list's end, so
 * remove can tell which source the last element came from.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator for SmallSortedMap.
 */
public final class EntryIterator implements Iterator {

  public int pos;
  public boolean nextCalledBeforeRemove;
  public Iterator lazyOverflowIterator;
  public final SmallSortedMap owner;

  public EntryIterator(final SmallSortedMap owner) {
    this.owner = owner;
    pos = -1;
  }

  @Override
  public final boolean hasNext() {
    return (pos + 1) < owner.entries.size()
            || (!owner.overflow.isEmpty() && getOverflowIterator().hasNext());
  }

  @Override
  public final Object next() {
    nextCalledBeforeRemove = true;
    // Always increment pos so that we know whether the last returned value was from
    // entries or overflow without extra fields.
    if (++pos < owner.entries.size()) {
      return owner.entries.get(pos);
    }
    return getOverflowIterator().next();
  }

  @Override
  public final void remove() {
    if (!nextCalledBeforeRemove) {
      Checks.illegalState("remove() was called before next()");
      return;
    }
    nextCalledBeforeRemove = false;
    owner.checkMutable();

    if (pos < owner.entries.size()) {
      // Decrementing pos after the removal makes the next call return the element that shifted
      // into the freed slot.
      owner.removeEntryAt(pos--);
    } else {
      getOverflowIterator().remove();
    }
  }
  public final Iterator getOverflowIterator() {
    if (lazyOverflowIterator == null) {
      lazyOverflowIterator = owner.overflow.entrySet().iterator();
    }
    return lazyOverflowIterator;
  }
}
