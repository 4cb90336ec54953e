/*
 * Writes each finished edit of a media settings field into the view model. afterTextChanged parses
 * the text and sets bitrate when kind is 0 and quality for any other kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentMedia;

/** Media fields that take their value as typed, by kind: 0 bitrate, 1 quality. */
public final class TextWatcher2 implements TextWatcher {
    public final SettingsFragmentMedia fragment;
    public final byte kind;

    public TextWatcher2(SettingsFragmentMedia fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Only the completed edit matters, so this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // The parsed Float is stored exactly as returned, including whatever the parser gives for
        // text it cannot read.
        Float value = kg1.Z(s.toString());
        if (kind == 0) fragment.getMediaViewModel().bitrate.setValue(value);
        else fragment.getMediaViewModel().quality.setValue(value);
    }
}
