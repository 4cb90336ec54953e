/*
 * Holds one Scope constant, built from a name and the number 1.
 */
package unnamed;

/** Features of the SMS Retriever API. */
public final class ApiScopes {
    public static final Scope SMS_SCOPE = new Scope("sms_retrieve", 1);
}
