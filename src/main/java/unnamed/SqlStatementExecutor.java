/*
 * Four identically behaving static methods append two parts to a caller's StringBuilder and
 * execute the builder's whole text as SQL.
 */
package unnamed;

import org.greenrobot.greendao.database.Database;

/** Appends two parts to a statement under construction and runs it on the database. */
public final class SqlStatementExecutor {
    /**
     * The caller's builder is mutated and keeps the appended parts. Reusing it for another
     * statement therefore carries the earlier text along.
     */
    public static void appendAndExec(StringBuilder sb, String a, String b, Database db) {
        db.execSQL(sb.append(a).append(b).toString());
    }

    public static void appendAndExecute(StringBuilder sb, String a, String b, Database db) {
        db.execSQL(sb.append(a).append(b).toString());
    }

    public static void execute(StringBuilder sb, String a, String b, Database db) {
        db.execSQL(sb.append(a).append(b).toString());
    }

    public static void execSql(StringBuilder sb, String a, String b, Database db) {
        db.execSQL(sb.append(a).append(b).toString());
    }
}
