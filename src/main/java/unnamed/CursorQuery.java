/*
 * Single-method abstraction that runs a content query for a Uri and returns a Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQuery {
    Cursor query(Uri uri);
}
