/*
 * Five differently named static methods that all do the same thing: join three strings in order
 * and pass the result to Database.execSQL. No separator is inserted, so "DROP TABLE ", "x", ""
 * runs "DROP TABLE x".
 */
package unnamed;

import org.greenrobot.greendao.database.Database;

/** Runs the SQL made of three joined parts on the database. */
public final class SqlExecutor {
    public static void execConcat(String a, String b, String c, Database db) {
        db.execSQL(a + b + c);
    }

    public static void execute(String a, String b, String c, Database db) {
        db.execSQL(a + b + c);
    }

    public static void execSql(String a, String b, String c, Database db) {
        db.execSQL(a + b + c);
    }

    public static void concatAndExec(String a, String b, String c, Database db) {
        db.execSQL(a + b + c);
    }

    public static void execJoined(String a, String b, String c, Database db) {
        db.execSQL(a + b + c);
    }
}
