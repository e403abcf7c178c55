/*
 * Schema upgrade step that adds an extras BLOB column to transport_contexts and replaces the index
 * on backend name and priority with a unique one that also covers extras.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class ExtrasColumnMigration implements TransportSchema.MigrationStep {
  public static final ExtrasColumnMigration INSTANCE = new ExtrasColumnMigration();

  @Override
  public final void upgrade(SQLiteDatabase database) {
    String schemaSql = TransportSchema.SCHEMA_STATEMENT;
    database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
    database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
    // The new index exists before the old one is dropped, so those columns stay indexed throughout
    // the step.
    database.execSQL("DROP INDEX contexts_backend_priority");
  }
}
