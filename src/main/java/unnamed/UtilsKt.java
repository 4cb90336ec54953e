package unnamed;

/** Holder of the duration helpers (see Durations). */
public final class UtilsKt {
}
