/*
 * Receives the system's default-network events and keeps core.netInfo and core.networkAvailable
 * current. onAvailable starts a fresh NetInfo, and later capability and link events copy it with
 * new fields.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import java.util.ArrayList;

/** Follows the default network: keeps the core's NetInfo and starts the voip core once a network is there. */
public final class CoreCallback extends ConnectivityManager.NetworkCallback {
    public final CoreManager core;

    public CoreCallback(CoreManager core) { this.core = core; }

    @Override
    public void onAvailable(Network network) {
        core.logInfo("network available: " + network);
        core.networkAvailable = true;
        core.netInfo = new NetInfo(String.valueOf(network), false, "", new ArrayList());
        // Posting runs the start on the core's handler instead of inside the network callback.
        core.handler.post(() -> core.startVoipCore("network available"));
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
        ArrayList transports = new ArrayList();
        // The names follow the TRANSPORT_ constants 0 to 4, so index t names transport t; other
        // transports are not listed.
        String[] names = {"Cellular", "Wi-Fi", "Bluetooth", "Ethernet", "VPN"};
        for (int t = 0; t < names.length; t++) if (caps.hasTransport(t)) transports.add(names[t]);
        NetInfo info = core.netInfo != null ? core.netInfo : new NetInfo(String.valueOf(network), false, "", transports);
        core.netInfo = NetInfo.copy(info, caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET), null, transports, 0x4);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties properties) {
        String ip = "";
        // Only the last listed address is kept, so with several addresses the later one wins, and
        // none leaves "".
        for (LinkAddress address : properties.getLinkAddresses()) ip = address.getAddress().getHostAddress();
        NetInfo info = core.netInfo != null ? core.netInfo : new NetInfo(String.valueOf(network), false, "", new ArrayList());
        core.netInfo = NetInfo.copy(info, false, ip, null, 0xA);
    }

    @Override
    public void onLost(Network network) {
        core.logWarn("network lost: " + network);
        // Only the flag changes; the last netInfo stays.
        core.networkAvailable = false;
    }
}
