/*
 * Adds nothing to InsetsBuilder, so only bar types reach system window insets.
 */
package unnamed;

/** Insets builder for API levels before 30. */
public final class InsetsBuilderBase extends InsetsBuilder {
    public InsetsBuilderBase() {
    }

    public InsetsBuilderBase(InsetsHolder insets) {
        super(insets);
    }
}
