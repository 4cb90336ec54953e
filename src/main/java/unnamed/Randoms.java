/*
 * random is seeded once from nanoTime at class load; seeded gives repeatable sequences.
 */
package unnamed;

/** Random number sources. */
public final class Randoms {
    public static final RandomSource random = seeded(System.nanoTime());

    public static RandomSource seeded(long seed) { return new RandomSource(seed); }
}
