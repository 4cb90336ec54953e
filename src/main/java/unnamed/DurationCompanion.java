package unnamed;

/** Companion of Duration. */
public final class DurationCompanion {
}
