/*
 * Adds no code; per-type setInsets and both constructors come from InsetsBuilderApi30.
 */
package unnamed;

/** Insets builder for API 36. */
public final class InsetsBuilderApi36 extends InsetsBuilderApi30 {
    public InsetsBuilderApi36() {
    }

    public InsetsBuilderApi36(InsetsHolder insets) {
        super(insets);
    }
}
