package unnamed;

/** Units of a duration. */
public enum DurationUnits { NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS }
