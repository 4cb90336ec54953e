/*
 * Adds no code; per-type setInsets and both constructors come from InsetsBuilderApi30.
 */
package unnamed;

/** Insets builder for API 35. */
public final class InsetsBuilderApi35 extends InsetsBuilderApi30 {
    public InsetsBuilderApi35() {
    }

    public InsetsBuilderApi35(InsetsHolder insets) {
        super(insets);
    }
}
