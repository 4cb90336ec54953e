/*
 * Carries one outcome of a ContactsViewModel request. The no-argument form is the empty result,
 * with mode None, code 0 and an empty message.
 */
package unnamed;

/** The outcome of a ContactsViewModel request: mode, HTTP code, message and a message string id (0 none). */
public final class ActionResult {
    public final ContactAction mode;
    public final int code;
    public final String message;
    public final int id;

    public ActionResult() { this(ContactAction.None, 0, "", 0); }

    public ActionResult(ContactAction mode, int code, String message, int id) {
        this.mode = mode;
        this.code = code;
        this.message = message;
        this.id = id;
    }

    /**
     * The message string id is left out of this text.
     */
    @Override
    public String toString() { return mode + " " + code + " " + message; }
}
