/*
 * Holds the WorkManager log tag for constraint tracking, built with tagWithPrefix.
 */
package unnamed;

public abstract class LogTags {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("ConstraintTracker");
}
