/*
 * Adds nothing of its own: the constructor passes the fragment and kind straight to
 * ViewModelProducer.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer). */
public final class SettingsCameraValueProvider extends ViewModelProducer {
    public SettingsCameraValueProvider(Fragment fragment, byte kind) { super(fragment, kind); }
}
