/*
 * Spinner selection handler whose two constructors pick its role: kind 0 copies the chosen item's
 * text into an input field, kind 1 parses the chosen entry's first word to an int and stores it as
 * the selected video resolution.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsFragmentMedia;

/** Spinner choices: 0 the add-card dialog (the chosen known number fills the input); 1 the media page's video size. */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Object owner;
    public final Object target;
    public final byte kind;

    public ItemSelectedListener(AbstractTopUpFragment fragment, EditText input, byte kind) {
        this.owner = fragment;
        this.target = input;
        this.kind = kind;
    }

    public ItemSelectedListener(List entries, SettingsFragmentMedia fragment, byte kind) {
        this.owner = fragment;
        this.target = entries;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // owner and target hold different types per constructor, so kind must match the
        // constructor used or the casts fail.
        if (kind == 0) {
            ((EditText) target).setText(String.valueOf(parent.getItemAtPosition(position)));
        } else {
            // position indexes entries directly, so entries must follow the same order as the
            // spinner's items.
            String entry = (String) ((List) target).get(position);
            ((SettingsFragmentMedia) owner).getMediaViewModel().selectedResolution.setValue(NumberParsing.toIntOrNull(StringParser.firstWord(entry)));
        }
    }

    /**
     * Clearing the selection leaves the input and the stored resolution unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
