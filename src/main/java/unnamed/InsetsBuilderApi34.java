/*
 * Adds no code; per-type setInsets and both constructors come from InsetsBuilderApi30.
 */
package unnamed;

/** Insets builder for API 34. */
public final class InsetsBuilderApi34 extends InsetsBuilderApi30 {
    public InsetsBuilderApi34() {
    }

    public InsetsBuilderApi34(InsetsHolder insets) {
        super(insets);
    }
}
