/*
 * Adds nothing: fragment and kind go straight to ViewModelProducer.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer). */
public final class FragmentProvider extends ViewModelProducer {
    public FragmentProvider(Fragment fragment, byte kind) { super(fragment, kind); }
}
