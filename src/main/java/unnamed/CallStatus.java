/*
 * An enum of call end statuses with their numeric codes.
 */
package unnamed;

/** How a call ended; code is the SIP status sent to the server (0 answered, -1 unknown). */
public enum CallStatus {
    Unknown(-1), OK(0), Cancelled(487), Forbidden(403), Unauthorized(401), IOError(503), NotAcceptable(488),
    Declined(603), DoNotDisturb(600), Gone(410), Busy(486), MovedPermanently(301), NoMatch(400), NotFound(404),
    NotImplemented(501), BadGateway(502), ServerTimeout(504), NotAnswered(408), AddressIncomplete(484),
    SessionIntervalTooSmall(422), UnsupportedContent(415), BadEvent(489), TemporarilyUnavailable(480);

    public final int code;

    CallStatus(int code) { this.code = code; }

    /** The status for a core's end reason of the same name (NoResponse counts as NotAnswered). */
    public static CallStatus of(Object reason) {
        String name = String.valueOf(reason);
        if (name.equals("NoResponse")) return NotAnswered;
        for (CallStatus s : values()) if (s.name().equals(name)) return s;
        return Unknown;
    }
}
