// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

import java.util.HashMap;
import java.util.Map;

public class Config {
    private final Map<String, String> values = new HashMap<>();

    /**
     * Values live only in this map and are lost with the core; the SDK's Config is backed by its
     * configuration file.
     */
    public void setBool(String section, String key, boolean value) { values.put(section + "/" + key, value ? "1" : "0"); }
    public void setString(String section, String key, String value) { values.put(section + "/" + key, value); }
    public String getString(String section, String key, String def) { return values.getOrDefault(section + "/" + key, def); }
}
