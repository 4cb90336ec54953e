/*
 * An enum of audio device kinds, with ordinals following the declaration order and Unknown first.
 */
package unnamed;

/** Kind of an audio device of the core. */
public enum CallRoute {
    Unknown, Microphone, Earpiece, Speaker, Bluetooth, BluetoothA2DP, Telephony, AuxLine, GenericUsb, Headset,
    Headphones, HearingAid
}
