/*
 * Adapts an SQLCipher statement to StatementWrapper by delegating each call unchanged, except that
 * bindDouble always binds the first parameter and queryForLong maps to simpleQueryForLong.
 */
package unnamed;

import net.sqlcipher.database.SQLiteStatement;

public final class SqliteStatementWrapper implements StatementWrapper {
   public final SQLiteStatement statement;

   public SqliteStatementWrapper(SQLiteStatement statement) {
      this.statement = statement;
   }

   @Override
   public final void bindDouble(double value) {
      // The index is fixed at 1, SQLite's first parameter, since this method receives no index.
      this.statement.bindDouble(1, value);
   }

   @Override
   public final void bindLong(int index, long value) {
      this.statement.bindLong(index, value);
   }

   @Override
   public final void bindString(int index, String value) {
      this.statement.bindString(index, value);
   }

   @Override
   public final void clearBindings() {
      this.statement.clearBindings();
   }

   @Override
   public final void close() {
      this.statement.close();
   }

   @Override
   public final void execute() {
      this.statement.execute();
   }

   @Override
   public final long executeInsert() {
      return this.statement.executeInsert();
   }

   @Override
   public final Object getStatement() {
      // Returns the wrapped statement itself, typed as Object.
      return this.statement;
   }

   @Override
   public final long queryForLong() {
      return this.statement.simpleQueryForLong();
   }
}
