/*
 * of maps a reported code to its constant by value, not by ordinal: of(5) gives Refreshing, and an
 * unknown code such as 7 gives Unknown.
 */
package unnamed;

/** Registration state of the SIP account ("state"), as the VoIP engine reports it. */
public enum AccountState {
    Unknown(0), Progress(1), Refreshing(5), Cleared(3), Failed(4), Ok(2); // ordinals as CheckupViewModel's switch reads them (5 = Ok)

    public final int value;

    AccountState(int value) { this.value = value; }

    public static AccountState of(int value) {
        for (AccountState state : values()) if (state.value == value) return state;
        return Unknown;
    }
}
