/*
 * A ViewModelProducer subclass built from a fragment and kind byte, adding nothing else.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer). */
public final class FactoryProvider extends ViewModelProducer {
    public FactoryProvider(Fragment fragment, byte kind) { super(fragment, kind); }
}
