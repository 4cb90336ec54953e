package unnamed;

public abstract class LogTags {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final String TAG = Logger4.tagWithPrefix("ConstraintTracker");
}
