/*
 * Adds only a seed constructor, so equal seeds give equal number sequences.
 */
package unnamed;

import java.util.Random;

/** A seeded source of random numbers (nextInt(bound)). */
public final class RandomSource extends Random {
    public RandomSource(long seed) { super(seed); }
}
