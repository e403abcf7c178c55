/*
 * Component bound to SchemaMessage's default instance; both constructors behave identically and
 * ignore the marker argument.
 */
package unnamed;

public final class DefaultSchemaBinder extends BaseComponent implements ProtoMessageOrBuilder {
    public DefaultSchemaBinder() {
        super(SchemaMessage.getDefaultInstance());
    }

    public DefaultSchemaBinder(BuilderMarker unused) {
        super(SchemaMessage.getDefaultInstance());
    }
}
