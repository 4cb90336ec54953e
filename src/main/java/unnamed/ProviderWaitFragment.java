/*
 * Adds no behaviour of its own: construction passes fragment and kind straight to
 * ViewModelProducer.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of the wait screen (see ViewModelProducer). */
public final class ProviderWaitFragment extends ViewModelProducer {
    public ProviderWaitFragment(Fragment fragment, byte kind) { super(fragment, kind); }
}
