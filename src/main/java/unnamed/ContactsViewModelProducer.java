/*
 * Adds nothing to ViewModelProducer; fragment and kind pass straight to its constructor.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Activity view model producers of a fragment (see ViewModelProducer). */
public final class ContactsViewModelProducer extends ViewModelProducer {
    public ContactsViewModelProducer(Fragment fragment, byte kind) { super(fragment, kind); }
}
