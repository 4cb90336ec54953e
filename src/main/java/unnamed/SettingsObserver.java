/*
 * One callback type serves two SettingsActivity events, picked by the kind fixed at construction.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsActivity;

/** SettingsActivity's callbacks, by kind: 0 a new title goes to the toolbar, 1 back goes up (or closes). */
public final class SettingsObserver implements mb0 {
    public final SettingsActivity activity;
    public final byte kind;

    public SettingsObserver(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object e(Object value) {
        // Kind 0 casts the value to CharSequence, so any other type throws ClassCastException.
        // Every other kind ignores the value and triggers home navigation. Both paths return null.
        if (kind == 0) activity.n().Q((CharSequence) value);
        else activity.handleHomeNavigation("back pressed");
        return null;
    }
}
