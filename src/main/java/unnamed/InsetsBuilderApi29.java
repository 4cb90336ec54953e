/*
 * Adds nothing; setInsets is InsetsBuilder's, setting only system window insets.
 */
package unnamed;

/** Insets builder for API levels before 30. */
public final class InsetsBuilderApi29 extends InsetsBuilder {
    public InsetsBuilderApi29() {
    }

    public InsetsBuilderApi29(InsetsHolder insets) {
        super(insets);
    }
}
