package unnamed;

/** Kotlin intrinsics (see Intrinsics). */
public final class KotlinSupport extends Intrinsics {
}
