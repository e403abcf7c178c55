/*
 * Component built on the ConfigMessage3 default instance; the spec constructor ignores its
 * argument.
 */
package unnamed;

public final class DefaultSchemaSource extends BaseComponent implements ProtoMessageOrBuilder {

    public DefaultSchemaSource() {
        super(ConfigMessage3.getDefaultInstance());
    }

    public DefaultSchemaSource(final ComponentSpec spec) {
        this();
    }
}
