/*
 * Static helpers that treat a long as nanoseconds: building from a unit, converting out, comparing
 * and formatting; Long.MAX_VALUE and MIN_VALUE act as positive and negative infinity.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Durations as a long count of nanoseconds; the unit is any enum named like a TimeUnit constant. */
public final class j00 {
    public static final long INFINITE = Long.MAX_VALUE;
    public static final bd0 b = new bd0();

    public static long of(long value, Enum<?> unit) {
        // The unit's name must match a TimeUnit constant or valueOf throws; toNanos saturates, so
        // overflow lands on the infinite values. E.g. 2 SECONDS gives 2000000000.
        return TimeUnit.valueOf(unit.name()).toNanos(value);
    }

    public static int c(long a, long b) { return Long.compare(a, b); }

    public static long d(long duration) { return f(duration, TimeUnit.MILLISECONDS); }

    public static long f(long duration, Enum<?> unit) {
        if (isInfinite(duration)) return duration;
        // Finite values truncate toward zero: 1999999 ns in MILLISECONDS gives 1.
        return TimeUnit.valueOf(unit.name()).convert(duration, TimeUnit.NANOSECONDS);
    }

    public static boolean isInfinite(long duration) { return duration == Long.MAX_VALUE || duration == Long.MIN_VALUE; }

    /** Text such as "1h 0m 5.5s", "250ms" or "Infinity". */
    public static String g(long duration) {
        if (duration == 0) return "0s";
        if (isInfinite(duration)) return duration > 0 ? "Infinity" : "-Infinity";
        String sign = duration < 0 ? "-" : "";
        long n = Math.abs(duration);
        if (n < 1000L) return sign + n + "ns";
        if (n < 1000000L) return sign + trim(n / 1000.0) + "us";
        if (n < 1000000000L) return sign + trim(n / 1000000.0) + "ms";
        // Whole days, then the hours and minutes left over; the seconds below keep their fraction.
        long[] parts = {n / 86400000000000L, n / 3600000000000L % 24, n / 60000000000L % 60};
        String[] names = {"d", "h", "m"};
        double seconds = (n % 60000000000L) / 1e9;
        StringBuilder sb = new StringBuilder(sign);
        // Prints from the first nonzero part through the last nonzero one, or through seconds when
        // they are nonzero: 3605500000000 ns gives 1h 0m 5.5s, and 60000000000 ns gives 1m.
        int first = -1, last = seconds > 0 ? 3 : -1;
        for (int i = 0; i < 3; i++) if (parts[i] != 0) { if (first < 0) first = i; if (last < 3) last = i; }
        if (first < 0) first = 3;
        for (int i = first; i <= last; i++) {
            if (sb.length() > sign.length()) sb.append(' ');
            sb.append(i < 3 ? parts[i] + names[i] : trim(seconds) + "s");
        }
        return sb.toString();
    }

    static String trim(double value) {
        // Locale.ROOT keeps a dot separator; after three decimals, trailing zeros and then a lone
        // dot are removed, so 250.000 becomes 250 and 5.500 becomes 5.5.
        String s = String.format(java.util.Locale.ROOT, "%.3f", value);
        s = s.replaceAll("0+$", "");
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }
}
