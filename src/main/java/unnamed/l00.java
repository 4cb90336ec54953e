package unnamed;

/** Units of a duration. */
public enum l00 { NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS }
