package unnamed;

/** Companion of j00. */
public final class bd0 {
}
