package unnamed;

import org.greenrobot.greendao.database.Database;

/** Runs the SQL made of three joined parts on the database. */
public final class SqlExec {
    public static void concatAndExecute(String a, String b, String c, Database db) {
        db.execSQL(a + b + c);
    }
}
