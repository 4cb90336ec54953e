/*
 * Commits a value when one of two media inputs loses focus: its trimmed text is parsed and set on
 * the media view model.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentMedia;

/** Media fields that take their value when left, by kind: 0 frame rate, 1 buffer size. */
public final class FocusListener implements View.OnFocusChangeListener {
    public final SettingsFragmentMedia fragment;
    public final byte kind;

    public FocusListener(SettingsFragmentMedia fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) return;
        String text = ((EditText) view).getText().toString().trim();
        // Kind 0 sets frameRate as an int; every other kind sets bufferSize as a long.
        if (kind == 0) fragment.getMediaViewModel().frameRate.setValue(CardNumbers.parseInt(text));
        else fragment.getMediaViewModel().bufferSize.setValue(CardNumbers.parseLong(text));
    }
}
