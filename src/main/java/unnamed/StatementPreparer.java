/*
 * Wraps a database connection and picks a statement type for each SQL string from its first
 * keyword. Closing it closes the wrapped connection.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class StatementPreparer implements SqlConnection {
    public final MethodHolder connection;

    public StatementPreparer(MethodHolder methodHolder) {
        this.connection = methodHolder;
    }

    @Override
    public final ClosableStatement prepare(String str) {
        MethodHolder methodHolder = this.connection;
        String obj = kotlin.text.StringsKt.trim(str).toString();
        if (obj.length() >= 3) {
            // SELECT, PRAGMA and WITH statements may return rows.
            String prefix = obj.substring(0, 3).toUpperCase(Locale.ROOT);
            if (prefix.equals("PRA") || prefix.equals("SEL") || prefix.equals("WIT")) {
                // The untrimmed SQL is passed on, and every binding array starts empty.
                QueryStatement queryStatement = new QueryStatement(methodHolder, str);
                queryStatement.bindingTypes = new int[0];
                queryStatement.longBindings = new long[0];
                queryStatement.doubleBindings = new double[0];
                queryStatement.stringBindings = new String[0];
                queryStatement.blobBindings = new byte[0][];
                return queryStatement;
            }
        }
        return new ExecStatement(methodHolder, str);
    }

    @Override
    public final void close() throws IOException {
        this.connection.close();
    }
}
