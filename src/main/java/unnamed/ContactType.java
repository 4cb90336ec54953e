/*
 * Six source kinds, each paired with the numeric code it has on the server.
 */
package unnamed;

/** Where a contact comes from; the code is the server's "type". 3..5 are service numbers. */
public enum ContactType {
    Unknown(0), Android(1), Tms(2), Info(3), Voicemail(4), Echo(5);

    public final int code;

    ContactType(int code) { this.code = code; }
}
