/*
 * Continues a Play services task with a string result, in one of two modes chosen by the
 * constructor. With the fid-only constructor, a successful non-empty result must end with the
 * stored fid; the fid is then returned, and anything else throws. With the two-argument
 * constructor, the result is paired with the fid and wrapped as a success, and a failed task
 * becomes a failure outcome instead of an exception.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;

public final class FidMatchContinuation implements TasksContinuation {
   public final byte kind;
   public final String fid;

   public FidMatchContinuation(Object owner, String fid) {
      this.kind = 1;
      this.fid = fid;
   }

   public FidMatchContinuation(String fid) {
      this.kind = 0;
      this.fid = fid;
   }

   @Override
   public final Object continueWith(Task task) {
      try {
         if (this.kind != 0) {
            if (task.isSuccessful()) {
               String result = (String)task.getResult();
               return TaskOutcomes.success(new Pair<>(result, this.fid));
            } else {
               return TaskOutcomes.failure(TaskOutcomes.extractError(task));
            }
         } else if (task.isSuccessful()) {
            String result = (String)task.getResult();
            // For example, with fid "abc", the result "x/abc" returns "abc". Both "x/abd" and an
            // empty result throw an ExecutionException that wraps an IllegalArgumentException.
            if (TextUtils.isEmpty(result) || !result.endsWith(this.fid)) {
               throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
            } else {
               return this.fid;
            }
         } else {
            throw new ExecutionException(task.getException());
         }
      } catch (Throwable thrown) {
         // Checked exceptions such as ExecutionException pass through unchanged, because
         // continueWith does not declare them.
         throw rethrow(thrown);
      }
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
