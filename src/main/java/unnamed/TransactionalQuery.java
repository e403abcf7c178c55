/*
 * A query that runs its SQL with the bound parameters inside a transaction; QueryFactory builds
 * each new instance from the stored SQL and a clone of initialValues.
 */
package unnamed;

public final class TransactionalQuery<T> extends BaseQuery<T> {

  public static final class QueryFactory<T2> extends BaseQueryData {

    public QueryFactory(EntityDao dao, String sql,
      String[] initialValues) {
      super(dao, sql, initialValues);
    }

    @Override
    public final BaseQuery createQuery() {
      // Cloning gives each query its own array, so changes to one query's parameters leave the
      // factory's initialValues untouched.
      return new TransactionalQuery<>(dao, sql, (String[]) initialValues.clone());
    }
  }

  public final void runInTransaction() { //用于判断查询是否在事务中，如不在则启动一个事务并执行
    checkState();
    SqlDatabase db = dao.getDatabase();
    // When this thread already holds the database lock, the statement runs without opening a
    // transaction. Otherwise endTransaction in the finally block closes the new transaction even
    // if execSql throws, and it is marked successful only if execSql returned.
    if (db.isLockedByCurrentThread()){
      dao.getDatabase().execSql(sql, parameters);
    }else {
      db.beginTransaction();
      try {
        dao.getDatabase().execSql(sql, parameters);
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    }

  }

  public TransactionalQuery(
      EntityDao dao,
      String sql,
      String[] parameters) {
    super(dao, sql, parameters);
  }

}
