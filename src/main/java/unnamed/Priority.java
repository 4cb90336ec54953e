package unnamed;

/** Priority of an event upload. */
public enum Priority { DEFAULT, VERY_LOW, HIGHEST }
