/*
 * Builds a URL-encoded query string from the map's entries in the order they were put, pairs
 * joined by ampersands.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The query parameters of a request, in the order they were put.
 */
public final class QueryParams extends LinkedHashMap<String, Object> {

    public String toQuery() throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : entrySet()) {
            // No separator before the first pair, so an empty map gives an empty string.
            if (query.length() > 0) {
                query.append('&');
            }
            // A null value becomes the text "null"; for example a=1 and b="x y" give a=1&b=x+y.
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return query.toString();
    }
}
