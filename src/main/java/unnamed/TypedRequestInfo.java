/*
 * Named request entry holding either a string value (kind 1) or a payload (kind 2); the field the
 * constructor does not use is null.
 */
package unnamed;

public final class TypedRequestInfo {

    public final String name;
    public final String value;
    public final int kind;
    public final RequestPayload payload;

    public TypedRequestInfo(String name, String value) {
        kind = 1;
        this.name = name;
        this.value = value;
        payload = null;
    }

    public TypedRequestInfo(String name, RequestPayload payload) {
        kind = 2;
        this.name = name;
        value = null;
        this.payload = payload;
    }
}
