/*
 * Wraps work on a Room database so that, when asked, the block's changes commit together or not at
 * all.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

public abstract class m32 {
    /** Runs block against db, inside one transaction when inTransaction is set. */
    public static Object J(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        // Without a transaction the block runs directly, and any exception it throws reaches the
        // caller untouched.
        if (!inTransaction) {
            return block.invoke(db);
        }
        db.beginTransaction();
        try {
            Object result = block.invoke(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
