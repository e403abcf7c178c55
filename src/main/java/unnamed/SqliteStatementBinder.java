/*
 * Adapts an SQLiteProgram to BindableProgram by forwarding each bind call and close unchanged to
 * the wrapped statement.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteStatementBinder implements BindableProgram {
  public final SQLiteProgram statement;

  public SqliteStatementBinder(SQLiteProgram statement) {
    this.statement = statement;
  }

  /**
   * As with SQLiteProgram, parameter indexes start at 1, so the first placeholder is bound with i
   * equal to 1.
   */
  public final void bindLong(int i, long value) {
    statement.bindLong(i, value);
  }

  public final void bindNull(int i) {
    statement.bindNull(i);
  }

  public final void bindString(int i, String value) {
    statement.bindString(i, value);
  }

  public final void bindBlob(int i, byte[] value) {
    statement.bindBlob(i, value);
  }

  @Override
  public final void close() {
    statement.close();
  }

  public final void bindDouble(int i, double value) {
    statement.bindDouble(i, value);
  }
}
