/*
 * A greenDAO converter that keeps a List in one text column as a JSON array: writing serializes
 * the list with JSONArray, and reading parses the text back one element at a time.
 */
package unnamed;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of values in one TEXT column as a JSON array.
 */
public class ListConverter<T> implements PropertyConverter<List<T>, String> {
    @Override
    public List<T> convertToEntityProperty(String databaseValue) {
        // A null column stays null rather than becoming an empty list.
        if (databaseValue == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(databaseValue);
            for (int i = 0; i < array.length(); i++) {
                // Elements come back as org.json parses them, such as an Integer for 3 or a String
                // for "a", and are cast unchecked to T.
                list.add((T) array.get(i));
            }
        } catch (JSONException e) {
            // Malformed text is only printed, and the elements read before the error, possibly
            // none, are returned.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<T> entityProperty) {
        return entityProperty == null ? null : new JSONArray(entityProperty).toString();
    }
}
