/*
 * Describes one row of the check-up list. Only status can change after construction, and the
 * adapter reads the text, info and actions when it binds.
 */
package unnamed;

/** One check-up result: type, level, text, details and up to two actions. */
public final class CheckupItem {
    public final CheckupType type;
    public StatusLevel status;
    public final String text;
    public final String info;
    public final Action action;
    public final Action altAction;

    /**
     * Starts as Unknown, with empty text and no info or actions.
     */
    public CheckupItem(CheckupType type) { this(type, StatusLevel.Unknown, "", null, null, null); }

    /** mask 32 leaves out altAction (56 also info and action): the Kotlin default-arguments form. */
    public CheckupItem(CheckupType type, StatusLevel status, String text, String info, Action action, int mask) {
        // This form takes info and action as given and always sets altAction to null.
        this(type, status, text, info, action, null);
    }

    public CheckupItem(CheckupType type, StatusLevel status, String text, String info, Action action, Action altAction) {
        this.type = type;
        this.status = status;
        this.text = text;
        this.info = info;
        this.action = action;
        this.altAction = altAction;
    }

    public void setStatus(StatusLevel status) { this.status = status; }

    @Override
    public String toString() { return "CheckupItem(type=" + type + ", status=" + status + ", text=" + text + ", info=" + info + ", action=" + action + ")"; }
}
