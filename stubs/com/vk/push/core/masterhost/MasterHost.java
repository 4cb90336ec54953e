// Stands in for the RuStore/VK push SDK (not served by the registries).
package com.vk.push.core.masterhost;

public final class MasterHost {
    public final String host;

    public MasterHost(String host) {
        this.host = host;
    }
}
