/*
 * Lets a type write itself to an Android JsonWriter. IOExceptions pass to the caller.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void write(JsonWriter writer) throws IOException;
}
