/*
 * Subclass that adds nothing; invoke works exactly as in ViewModelProducer.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer). */
public final class ViewModelSupplier extends ViewModelProducer {
    public ViewModelSupplier(Fragment fragment, byte kind) { super(fragment, kind); }
}
