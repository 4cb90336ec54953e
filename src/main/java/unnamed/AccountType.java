/*
 * of matches by code: 1 gives Regular, 3 gives Demo, and any other code, 2 included, gives
 * Unknown.
 */
package unnamed;

/** Account type code of the user object ("type"); 3 is the demo (test) account. */
public enum AccountType {
    Unknown(-1), Regular(1), Demo(3);

    public final int value;

    AccountType(int value) { this.value = value; }

    public static AccountType of(int value) {
        for (AccountType type : values()) if (type.value == value) return type;
        return Unknown;
    }
}
