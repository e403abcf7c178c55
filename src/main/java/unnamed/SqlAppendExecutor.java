package unnamed;

import org.greenrobot.greendao.database.Database;

/** Appends two parts to a statement under construction and runs it on the database. */
public final class SqlAppendExecutor {
    public static void appendAndExec(StringBuilder sb, String a, String b, Database db) {
        db.execSQL(sb.append(a).append(b).toString());
    }
}
