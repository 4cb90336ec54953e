/*
 * The account screens and the response handler share these iq0 holders; setChange collects field
 * edits in the changes map.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import java.util.LinkedHashMap;
import java.util.Map;

/** State of the account screens: the loaded account, the pending field changes and the request results. */
public final class AccountViewModel extends ViewModel {
    public final iq0 account = new iq0();
    public final iq0 loadResult = new iq0();
    /** Result of the account update. */
    public final iq0 busy = new iq0();
    /** Result of the account deletion. */
    public final iq0 updateResult = new iq0();
    /**
     * errorMessage and message are one object, as are changes and params, so writes through either
     * name reach the same readers.
     */
    public final iq0 message = new iq0(), errorMessage = message;
    public final iq0 changes = new iq0(new LinkedHashMap()), params = changes;

    public static String messageOf(int resId) { return CoreHelper.getAppContext().getString(resId); }

    /** Records a changed field value; null drops the change. */
    public final void setChange(String key, String value) {
        // The map held by changes is edited in place rather than replaced by a new one.
        Map map = (Map) changes.getValue();
        if (value != null) map.put(key, value);
        else map.remove(key);
    }

    /**
     * Zero means there are no pending edits.
     */
    public final int changeCount() { return ((Map) changes.getValue()).size(); }
}
