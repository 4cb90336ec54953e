/*
 * Adds no code; per-type setInsets and both constructors come from InsetsBuilderApi30.
 */
package unnamed;

/** Insets builder for API 31. */
public final class InsetsBuilderApi31 extends InsetsBuilderApi30 {
    public InsetsBuilderApi31() {
    }

    public InsetsBuilderApi31(InsetsHolder insets) {
        super(insets);
    }
}
