/*
 * Turns a result code and an optional message into a thrown SQLiteException; throwError never
 * returns normally.
 */
package unnamed;

import android.database.sqlite.SQLiteException;

public abstract class SqliteErrors {
    /** Throws an SQLiteException carrying the result code and message. */
    public static void throwError(int code, String message) {
        // For example, code 2 with a null message gives "Error code: 2"; with a message, ",
        // message: " and the text follow.
        throw new SQLiteException("Error code: " + code + (message != null ? ", message: " + message : ""));
    }
}
