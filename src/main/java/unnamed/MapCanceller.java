/*
 * Keeps registrations in a FlatMap and cancels them in cancelAll. It first copies every full slot
 * into a snapshot map, then walks the snapshot, marks each registration cancelled and cancels the
 * handle of whatever registration the live map holds under that key.
 */
package unnamed;

public final class MapCanceller extends BaseTask {
    public final FlatMap map;

    public MapCanceller() {
        long[] emptyMetadata = FlatMaps.EMPTY_METADATA;
        map = new FlatMap();
    }

    @Override
    public final void cancelAll() {
        FlatMap map = this.map;
        int size = map.size;
        FlatMap snapshot;
        // Work on a copy so that callbacks may change the map while it is walked
        if (size == 0) {
            snapshot = FlatMaps.EMPTY_MAP;
            snapshot.getClass();
        } else {
            snapshot = new FlatMap(size);
            Object[] keys = map.keys;
            Object[] values = map.values;
            long[] metadata = map.metadata;
            // Metadata packs eight one-byte slot entries per long; last is the index of the final
            // group the loop visits.
            int last = metadata.length - 2;
            if (last >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // Skips groups of eight slots that hold no entry
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Every group has 8 slots except the last, which has 7: with group 3 and
                        // last 3, ~0 >>> 31 is 1, while group < last gives 0.
                        int slots = 8 - (~(group - last) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            // A byte below 128 has its top bit clear and marks a slot that holds
                            // an entry.
                            if ((word & 0xffL) < 128L) {
                                // Slot index is group times 8 plus slot, so group 2, slot 5 is
                                // index 21.
                                int index = (group << 3) + slot;
                                snapshot.put(keys[index], values[index]);
                            }
                            word >>= 8;
                        }
                        // A short group is the last one, so the walk ends there.
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == last) {
                        break;
                    }
                    group++;
                }
            }
        }
        Object[] values = snapshot.values;
        long[] metadata = snapshot.metadata;
        int last = metadata.length - 2;
        if (last >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slots = 8 - (~(group - last) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((word & 0xffL) < 128L) {
                            Registration registration = (Registration) values[(group << 3) + slot];
                            // The snapshot's registration is flagged even when the live map no
                            // longer holds its key.
                            registration.cancelled = true;
                            // Only entries still present in the live map are cancelled
                            Registration current = (Registration) map.get(registration.key);
                            if (current != null) {
                                current.handle.cancel();
                            }
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        return;
                    }
                }
                if (group == last) {
                    return;
                }
                group++;
            }
        }
    }
}
