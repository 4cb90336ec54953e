/*
 * Looks up contacts in the core's integrated list, which every search reads afresh through
 * contacts(). A call is matched by its contact uid, then by its normalised remote address, then by
 * its source card, and numbers are compared on their digits only. clear() empties that shared list
 * in place and then runs each registered Runnable.
 */
package unnamed;

import android.content.Context;
import androidx.core.graphics.drawable.IconCompat;
import java.util.ArrayList;
import java.util.List;

/** Finds the app's contacts (CoreManager.integratedContacts) by call, address, phone or card. */
public final class ContactStore {
    public final Context context;
    /**
     * Runnables told of a clear. The list is copied before they run, so one of them may add or
     * remove listeners without disturbing that pass.
     */
    public final ArrayList listeners = new ArrayList();
    public final IconCompat defaultIcon;

    public ContactStore(Context context) {
        this.context = context;
        this.defaultIcon = IconCompat.createWithResource(context, R.drawable.ic_default_avatar);
    }

    private static List contacts() { return CoreHelper.getCoreContext().integratedContacts; }

    /**
     * Null becomes empty and every non-digit is stripped, so "+7 (900) 1" gives "79001".
     */
    private static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    public ContactInfo findContact(CallInfo call) { return findByCall(call); }

    /** By uid (a screen's ref_key). */
    public ContactInfo findContact(String uid) {
        for (Object o : contacts()) if (((ContactInfo) o).uid.equals(uid)) return (ContactInfo) o;
        return null;
    }

    /** By the call's contact uid, then its address, then its card (source). */
    public ContactInfo findByCall(CallInfo call) {
        // A null or empty contact uid never matches here, so the search falls through to the
        // address.
        for (Object o : contacts()) if (call.contact != null && call.contact.length() > 0 && call.contact.equals(((ContactInfo) o).uid)) return (ContactInfo) o;
        ContactInfo c = findByRemote(call.remote);
        return c != null ? c : findByCard(call.source);
    }

    public ContactInfo findByRemote(String remote) { return findByNumber(AddressUtils.normalize(remote)); }

    public ContactInfo findByPhone(String phone) { return findByNumber(phone); }

    /** Numbers match on their last ten digits, so +7 900 111-22-33 finds 89001112233. */
    public ContactInfo findByNumber(String number) {
        String d = digits(number);
        if (d.length() == 0) return null;
        // Numbers longer than ten digits are cut to their last ten. A key of fewer than seven
        // digits only matches an identical number, so a short number doesn't match the tail of a
        // longer one.
        String key = d.length() > 10 ? d.substring(d.length() - 10) : d;
        for (Object o : contacts()) {
            for (Object p : ((ContactInfo) o).phones) {
                String pd = digits(((PhoneEntry) p).phone);
                if (pd.length() > 0 && (pd.equals(d) || pd.endsWith(key) && key.length() >= 7)) return (ContactInfo) o;
            }
        }
        return null;
    }

    public ContactInfo findByCard(String card) {
        if (card == null || card.length() == 0) return null;
        for (Object o : contacts()) if (((ContactInfo) o).cards.contains(card)) return (ContactInfo) o;
        return null;
    }

    /** Forgets the contacts and tells the listeners. */
    public void clear() {
        contacts().clear();
        for (Object l : new ArrayList(listeners)) ((Runnable) l).run();
    }
}
