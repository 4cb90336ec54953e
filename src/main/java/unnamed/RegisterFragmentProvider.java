/*
 * A fragment-scoped producer that takes all its behaviour from ViewModelProducer, passing the
 * fragment and kind through unchanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer). */
public final class RegisterFragmentProvider extends ViewModelProducer {
    public RegisterFragmentProvider(Fragment fragment, byte kind) { super(fragment, kind); }
}
