/*
 * Holds the work database together with an insert adapter for WorkName rows built on that
 * database.
 */
package unnamed;

public final class WorkNameDao_Impl implements WorkNameDao {
   public final WorkDatabase2 database;
   public final WorkNameInsertAdapter insertAdapter;

   public WorkNameDao_Impl(WorkDatabase2 database) {
      this.database = database;
      this.insertAdapter = new WorkNameInsertAdapter(database);
   }
}
