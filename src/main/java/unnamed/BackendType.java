package unnamed;

/** The SIP stack behind the voip engine. */
public enum BackendType { Linphone }
