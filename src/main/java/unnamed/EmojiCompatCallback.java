package unnamed;

/** Maps the server's int codes to the app's enums. */
public final class EmojiCompatCallback {
    /** The call status with this code, Unknown when none has it. */
    public static CallStatus statusOf(int code) {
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

    public static CallDirection toDirection(int code) {
        return directionOf(code);
    }
}
