package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class WorkSchedulerUtil {
   public static final String TAG = Logger4.tagFor("Schedulers");

   /**
    * Every spec in the list gets the same now timestamp. An empty list writes nothing.
    */
   public static void setLastScheduleTimes(WorkSpecStore store, SystemServiceProvider provider, List specs) {
      if (specs.size() > 0) {
         long now = System.currentTimeMillis();
         for (rv1 spec : (List<rv1>) specs) {
            store.markScheduled(now, spec.a);
         }
      }
   }

   /**
    * Does nothing unless schedulers is non-empty. All reads and marks share one transaction, so a
    * failure rolls back the marks and the exception propagates.
    */
   public static void scheduleWorkBatch(MediaBinding configuration, WorkDatabase database, List schedulers) {
      if (schedulers != null && schedulers.size() != 0) {
         WorkSpecStore store = database.v();
         database.beginTransaction();
         List limitedSpecs;
         List otherSpecs;
         try {
            SqlDatabase db = store.db;
            SqlDatabase db2 = store.db;
            List extraSpecs = (List) ResultUtils.runQuery(db, true, false, new WorkSpecQuery((byte) 3));
            setLastScheduleTimes(store, (SystemServiceProvider) configuration.provider, extraSpecs);
            limitedSpecs = (List) ResultUtils.runQuery(db2, true, false, new WorkSpecQuery((byte) 1));
            setLastScheduleTimes(store, (SystemServiceProvider) configuration.provider, limitedSpecs);
            // The query 3 specs are merged into this list, so they go out together with the query
            // 1 specs.
            limitedSpecs.addAll(extraSpecs);
            otherSpecs = (List) ResultUtils.runQuery(db2, true, false, new WorkSpecQuery((byte) 6));
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }

         if (limitedSpecs.size() > 0) {
            rv1[] specs = (rv1[]) limitedSpecs.toArray(new rv1[limitedSpecs.size()]);
            // Items whose isFinished() is true get the merged specs. All other items get only the
            // query 6 specs.
            for (WorkItem item : (List<WorkItem>) schedulers) {
               if (item.isFinished()) {
                  item.addTasks(specs);
               }
            }
         }

         if (otherSpecs.size() > 0) {
            rv1[] specs = (rv1[]) otherSpecs.toArray(new rv1[otherSpecs.size()]);
            for (WorkItem item : (List<WorkItem>) schedulers) {
               if (!item.isFinished()) {
                  item.addTasks(specs);
               }
            }
         }
      }
   }
}
