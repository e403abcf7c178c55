/*
 * Writes WorkName rows with an INSERT OR IGNORE statement, so a row that would break a table
 * constraint is skipped rather than raising an error.
 */
package unnamed;

public final class WorkNameInsertAdapter extends BaseInsertAdapter {
   public WorkNameInsertAdapter(WorkDatabase2 database) {
      super(database);
   }

   /**
    * Binds the name to parameter 1 and the work spec id to parameter 2, in the column order of
    * createQuery, binding SQL NULL for any null field.
    */
   @Override
   public final void bind(SqlStatement statement, Object value) {
      WorkName workName = (WorkName)value;
      String name = workName.name;
      if (name == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, name);
      }

      String workSpecId = workName.workSpecId;
      if (workSpecId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, workSpecId);
      }
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
   }
}
