/*
 * Holds a WorkManager log tag built with Logger.tagWithPrefix.
 */
package unnamed;

public abstract class ConstraintTrackerTags {
   public static final String tag = androidx.work.Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
}
