/*
 * Static lookups that turn integer codes into CallStatus, CallDirection, ContactType and
 * ContactStatus values, plus a drawable for each contact type.
 */
package unnamed;

/** Maps the server's int codes to the app's enums. */
public final class EmojiCompatCallback {
    /** The call status with this code, Unknown when none has it. */
    public static CallStatus statusOf(int code) {
        // Linear scan in declaration order; if two constants share a code, the first declared
        // wins, and the same holds for toType and toStatus.
        for (CallStatus status : CallStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return CallStatus.Unknown;
    }

    /** The call direction with this code; any code but Incoming's reads as Outgoing. */
    public static CallDirection directionOf(int code) {
        return code == CallDirection.Incoming.code ? CallDirection.Incoming : CallDirection.Outgoing;
    }

    /**
     * Gives the same result as directionOf for every code.
     */
    public static CallDirection toDirection(int code) {
        return directionOf(code);
    }

    /** The contact type with this code, Unknown when none has it. */
    public static ContactType toType(int code) {
        for (ContactType type : ContactType.values()) if (type.code == code) return type;
        return ContactType.Unknown;
    }

    /** The contact status with this code, Unknown when none has it. */
    public static ContactStatus toStatus(int code) {
        for (ContactStatus status : ContactStatus.values()) if (status.code == code) return status;
        return ContactStatus.Unknown;
    }

    /** The icon of a contact type, 0 for none. */
    public static int getIconRes(ContactType type) {
        // A null type throws NullPointerException at the switch; types not named here share the
        // call-dialog icon.
        switch (type) {
            case Android: return ru.ixsarix.rodnayasvyaz3.R.drawable.ic_contact_book;
            case Tms: return ru.ixsarix.rodnayasvyaz3.R.drawable.ic_phone_account;
            case Unknown: return 0;
            default: return ru.ixsarix.rodnayasvyaz3.R.drawable.ic_call_dialog;
        }
    }
}
