/*
 * Supplies one of three objects from the fragment's host activity, chosen by the $id fixed at
 * construction: 0 gives the ViewModelStore, 1 the default creation extras, and any other value the
 * default ViewModelProvider factory.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.contacts.ContactsFragment;

public final class ContactsDataSource implements Provider {
    public final byte $id;
    public final ContactsFragment fragment;

    public ContactsDataSource(ContactsFragment contactsFragment, byte b) {
        this.$id = b;
        this.fragment = contactsFragment;
    }

    @Override
    public final Object get() {
        // requireActivity throws if the fragment is not attached, so get must only run while it
        // is.
        switch (this.$id) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                androidx.lifecycle.ViewModelProvider.Factory contactsStore = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                contactsStore.getClass();
                return contactsStore;
        }
    }
}
