/*
 * Boxes a long; equality and hash use only value, while ordering and text are delegated to j00.
 */
package unnamed;

/** A boxed duration (see j00). */
public final class Duration2 implements Comparable<Duration2> {
    public final long value;

    public Duration2(long value) { this.value = value; }

    public static int compare(long a, long b) { return j00.c(a, b); }

    @Override
    public int compareTo(Duration2 other) { return j00.c(value, other.value); }

    @Override
    public boolean equals(Object o) { return o instanceof Duration2 && ((Duration2) o).value == value; }

    @Override
    public int hashCode() { return Long.hashCode(value); }

    @Override
    public String toString() { return j00.g(value); }
}
