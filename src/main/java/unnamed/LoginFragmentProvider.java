/*
 * Adds nothing to ViewModelProducer: fragment and kind pass to it unchanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer). */
public final class LoginFragmentProvider extends ViewModelProducer {
    public LoginFragmentProvider(Fragment fragment, byte kind) { super(fragment, kind); }
}
