/*
 * Adds no behaviour of its own: construction passes fragment and kind straight to
 * ViewModelProducer.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer). */
public final class ProducerSupplier extends ViewModelProducer {
    public ProducerSupplier(Fragment fragment, byte kind) { super(fragment, kind); }
}
