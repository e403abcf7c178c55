/*
 * Holds one cached response's metadata: key, entity tag, server date, last-modified date, hard and
 * soft expiry, and the response headers as a list. It is built either from a CacheEntry, which
 * turns the entry's header map into a list when no list is given, or by readFrom, which parses a
 * stream that starts with a fixed marker int and then has the fields in a fixed order. Both
 * construction paths store an empty etag as null.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheHeader {
    public final String key;
    public final long lastModified;
    public final long serverDate;
    /**
     * The only non-final field; neither constructor sets it, so it stays 0 until a caller assigns
     * it.
     */
    public long size;
    public final long softTtl;
    public final long ttl;

    public final List allResponseHeaders;
    public final String etag;

    public CacheHeader(String key, CacheEntry entry) {
        String etag = entry.etag;
        long serverDate = entry.serverDate;
        long lastModified = entry.lastModified;
        long ttl = entry.ttl;
        long softTtl = entry.softTtl;
        List headers = entry.allResponseHeaders;
        // With no header list on the entry, responseHeaders must be non-null, or the size() call
        // throws a NullPointerException; the pairs are copied in the map's iteration order.
        if (headers == null) {
            Map responseHeaders = entry.responseHeaders;
            headers = new ArrayList(responseHeaders.size());
            for (Map.Entry header : (Set<Map.Entry>) responseHeaders.entrySet()) {
                headers.add(new HttpHeader((String) header.getKey(), (String) header.getValue()));
            }
        }
        this.key = key;
        // An empty etag and a missing one end up the same, as null.
        this.etag = true == "".equals(etag) ? null : etag;
        this.serverDate = serverDate;
        this.lastModified = lastModified;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.allResponseHeaders = headers;
    }

    public static CacheHeader readFrom(CacheInputStream inputStream) throws IOException {
        // The stream must begin with this fixed marker value; any other first int is rejected with
        // an IOException before anything else is read.
        if (CacheStreamUtil.readInt(inputStream) != 538247942) {
            throw new IOException();
        }
        // The read order is the stored layout: key, etag, serverDate, lastModified, ttl, softTtl,
        // header count, then name and value pairs.
        String key = CacheStreamUtil.readString(inputStream);
        String etag = CacheStreamUtil.readString(inputStream);
        long serverDate = CacheStreamUtil.readLong(inputStream);
        long lastModified = CacheStreamUtil.readLong(inputStream);
        long ttl = CacheStreamUtil.readLong(inputStream);
        long softTtl = CacheStreamUtil.readLong(inputStream);
        int headerCount = CacheStreamUtil.readInt(inputStream);
        // A negative count means a corrupt record and ends in an IOException that includes the
        // count; a count of zero uses the shared empty list.
        if (headerCount >= 0) {
            List headers = headerCount == 0 ? Collections.emptyList() : new ArrayList();
            for (int i = 0; i < headerCount; i++) {
                // Names and values are interned so that header strings repeated across entries
                // share one instance.
                String name = CacheStreamUtil.readString(inputStream).intern();
                String value = CacheStreamUtil.readString(inputStream).intern();
                headers.add(new HttpHeader(name, value));
            }
            return new CacheHeader(key, etag, serverDate, lastModified, ttl, softTtl, headers);
        }
        throw new IOException("readHeaderList size=" + headerCount);
    }

    public CacheHeader(String key, String etag, long serverDate, long lastModified, long ttl, long softTtl, List headers) {
        this.key = key;
        this.etag = true == "".equals(etag) ? null : etag;
        this.serverDate = serverDate;
        this.lastModified = lastModified;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.allResponseHeaders = headers;
    }
}
