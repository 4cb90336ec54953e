/*
 * Answers one pending contacts request when run, unless a fetch is still under way.
 */
package unnamed;

/** Registered on the ContactStore by requestContacts: when the contacts change, merges them and answers the pending request. */
public final class ContactsListener implements Runnable {
    public final CoreManager core;
    public boolean fetching;
    public Step completion;

    public ContactsListener(CoreManager core) { this.core = core; }

    @Override
    public void run() {
        Step result = completion;
        if (fetching || result == null) return;
        // Cleared first, so later runs do nothing until a new completion is set.
        completion = null;
        core.updateIntegratedContacts(result);
    }
}
