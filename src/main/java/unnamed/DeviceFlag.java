package unnamed;

/** A device condition an upload may wait for. */
public enum DeviceFlag { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }
