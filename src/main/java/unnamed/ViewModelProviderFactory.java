/*
 * Subclass that adds nothing; it behaves exactly as ViewModelProducer for the same fragment and
 * kind.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer). */
public final class ViewModelProviderFactory extends ViewModelProducer {
    public ViewModelProviderFactory(Fragment fragment, byte kind) { super(fragment, kind); }
}
