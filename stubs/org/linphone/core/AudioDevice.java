// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: an in-process SIP core with no network.
package org.linphone.core;

public class AudioDevice {
    public enum Type { Unknown, Microphone, Earpiece, Speaker, Bluetooth, BluetoothA2DP, Telephony, AuxLine, GenericUsb, Headset, Headphones, HearingAid }
    public enum Capabilities { CapabilityRecord, CapabilityPlay, CapabilityAll }

    private final String name;
    private final Type type;
    private final Capabilities capabilities;

    AudioDevice(String name, Type type, Capabilities capabilities) { this.name = name; this.type = type; this.capabilities = capabilities; }

    public String getDeviceName() { return name; }
    /**
     * Always AAudio here; the SDK reports the driver the device really uses.
     */
    public String getDriverName() { return "AAudio"; }
    public String getId() { return getDriverName() + ": " + name; }
    public Type getType() { return type; }
    public Capabilities getCapabilities() { return capabilities; }
    public boolean hasCapability(Capabilities c) { return capabilities == c || capabilities == Capabilities.CapabilityAll; }
    @Override public String toString() { return getId() + " " + type; }
}
