/*
 * A key listener for a settings field: when Enter is released it parses the typed number and
 * stores it in the fragment's call settings.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentAdditional;

/** Enter in the custom value field stores the number typed. */
public final class ub1 implements View.OnKeyListener {
    public final SettingsFragmentAdditional fragment;

    public ub1(SettingsFragmentAdditional fragment) { this.fragment = fragment; }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Other keys, and the press of Enter, return false so the field handles them as usual;
        // only the release of Enter is consumed.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) return false;
        // Trimming turns " 42 " into "42" before it is parsed.
        Integer value = CardNumbers.parseInt(((EditText) view).getText().toString().trim());
        Logger3.log(fragment.logger, "custom value: " + value);
        // Text that cannot be parsed is still logged, as null, and leaves the stored value
        // unchanged.
        if (value != null) fragment.getCallSettings().customValue.setValue(value);
        return true;
    }
}
