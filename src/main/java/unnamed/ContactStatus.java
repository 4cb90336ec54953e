/*
 * Maps the server's presence codes 0 to 2 to named states.
 */
package unnamed;

/** A contact's or phone's presence; the code is the server's "status". */
public enum ContactStatus {
    Unknown(0), Online(1), Offline(2);

    public final int code;

    ContactStatus(int code) { this.code = code; }
}
