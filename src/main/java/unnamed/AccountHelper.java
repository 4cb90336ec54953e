/*
 * Tracks whether a default network is up, starting from the active network at construction and
 * then following the callbacks; each change is pushed to the Function1 listeners as a Boolean.
 * isPrivate reads the VoIP core's current account on every call.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function1;

/** Online state (a default network is up) with its listeners, and the organisation of the signed-in account. */
public final class AccountHelper extends ConnectivityManager.NetworkCallback {
    /**
     * Copy-on-write, so listeners can be added or removed while update iterates on the callback
     * thread.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public Boolean state;
    public String name = "";
    public String number = "";

    public AccountHelper(ConnectivityManager manager) {
        state = manager.getActiveNetwork() != null;
        manager.registerDefaultNetworkCallback(this);
    }

    /** True when no account is signed in; else name and number are the account's. */
    public boolean isPrivate() {
        AccountInfo2 account = CoreHelper.getCoreContext().voipCore.getCurrentAccount();
        name = account != null ? account.getDisplayName() : "";
        number = account != null ? account.userName : "";
        // name and number hold the values from the last call; both are empty when there is no
        // account.
        return account == null;
    }

    @Override
    public void onAvailable(Network network) { update(true); }

    @Override
    public void onLost(Network network) { update(false); }

    void update(boolean online) {
        state = online;
        for (Object listener : listeners) ((Function1) listener).invoke(online);
    }
}
