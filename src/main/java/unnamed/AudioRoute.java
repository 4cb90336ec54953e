package unnamed;

/** Where call sound goes; LinphoneManager.setAudioRoute picks devices by these ordinals. */
public enum AudioRoute { Default, Earpiece, Speaker, Bluetooth, Headset }
