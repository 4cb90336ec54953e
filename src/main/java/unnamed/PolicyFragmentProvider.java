/*
 * Adds no behaviour of its own: construction passes fragment and kind straight to
 * ViewModelProducer.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer). */
public final class PolicyFragmentProvider extends ViewModelProducer {
    public PolicyFragmentProvider(Fragment fragment, byte kind) { super(fragment, kind); }
}
