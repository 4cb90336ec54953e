/*
 * Picks work specs from the database and hands them to schedulers. Three WorkSpecQuery results are
 * read inside one transaction, and two of them are marked scheduled at the current time. After the
 * commit, those two merged lists go to schedulers whose isFinished returns true, and the third
 * list goes to the rest.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class WorkSchedulerUtil {
   public static final String TAG = androidx.work.Logger.tagWithPrefix("Schedulers");

   /**
    * Every spec in one call gets the same timestamp from a single clock read; an empty list reads
    * no time.
    */
   public static void setLastScheduleTimes(WorkSpecStore store, Scheduler provider, List specs) {
      if (specs.size() > 0) {
         long now = System.currentTimeMillis();
         for (androidx.work.impl.model.WorkSpec spec : (List<androidx.work.impl.model.WorkSpec>) specs) {
            store.markScheduled(now, spec.id);
         }
      }
   }

   /**
    * Does nothing for a null or empty scheduler list.
    */
   public static void scheduleWorkBatch(WorkConfiguration configuration, WorkDatabase database, List schedulers) {
      if (schedulers != null && schedulers.size() != 0) {
         WorkSpecStore store = new WorkSpecStore(database);
         database.beginTransaction();
         List limitedSpecs;
         List otherSpecs;
         try {
            androidx.room.RoomDatabase db = store.db;
            androidx.room.RoomDatabase db2 = store.db;
            // The reads and markScheduled writes share the transaction. endTransaction in finally
            // rolls all of it back if an exception skips setTransactionSuccessful, and that
            // exception propagates before any scheduler is called.
            List extraSpecs = (List) m32.J(db, true, false, new WorkSpecQuery((byte) 3));
            setLastScheduleTimes(store, (Scheduler) configuration.provider, extraSpecs);
            limitedSpecs = (List) m32.J(db2, true, false, new WorkSpecQuery((byte) 1));
            setLastScheduleTimes(store, (Scheduler) configuration.provider, limitedSpecs);
            // Query 3 results are appended after query 1 results, so both groups reach the same
            // schedulers as one array.
            limitedSpecs.addAll(extraSpecs);
            otherSpecs = (List) m32.J(db2, true, false, new WorkSpecQuery((byte) 6));
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

         // Empty arrays are never passed to addTasks.
         if (limitedSpecs.size() > 0) {
            androidx.work.impl.model.WorkSpec[] specs = (androidx.work.impl.model.WorkSpec[]) limitedSpecs.toArray(new androidx.work.impl.model.WorkSpec[limitedSpecs.size()]);
            for (WorkItem item : (List<WorkItem>) schedulers) {
               if (item.isFinished()) {
                  item.addTasks(specs);
               }
            }
         }

         if (otherSpecs.size() > 0) {
            androidx.work.impl.model.WorkSpec[] specs = (androidx.work.impl.model.WorkSpec[]) otherSpecs.toArray(new androidx.work.impl.model.WorkSpec[otherSpecs.size()]);
            for (WorkItem item : (List<WorkItem>) schedulers) {
               if (!item.isFinished()) {
                  item.addTasks(specs);
               }
            }
         }
      }
   }
}
