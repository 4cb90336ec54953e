/*
 * Base for a schema step between two versions, where subclasses override one migrate overload. A
 * connection that is a StatementPreparer is unwrapped to its MethodHolder and passed on.
 * Otherwise, or without an override, a MigrationException is thrown.
 */
package unnamed;

public abstract class Migration {
   public final byte startVersion;
   public final byte endVersion;

   public Migration(int startVersion, int endVersion) {
      // Narrowed to byte, so 200 wraps to -56.
      this.startVersion = (byte)startVersion;
      this.endVersion = (byte)endVersion;
   }

   public void migrate(MethodHolder db) {
      String message = "Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.";
      throw new MigrationException(message);
   }

   public void migrate(SqlConnection connection) {
      if (connection instanceof StatementPreparer) {
         MethodHolder database = ((StatementPreparer)connection).connection;
         this.migrate(database);
      } else {
         String message = "Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.";
         throw new MigrationException(message);
      }
   }
}
