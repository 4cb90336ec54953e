/*
 * An enum of call directions whose stored codes are 1 for incoming and 0 for outgoing.
 */
package unnamed;

/** Direction of a call; code is the stored value. */
public enum CallDirection {
    Incoming(1), Outgoing(0);

    public final int code;

    CallDirection(int code) { this.code = code; }
}
