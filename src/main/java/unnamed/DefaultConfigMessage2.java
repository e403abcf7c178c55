/*
 * Component seeded with ConfigMessage4's default instance; the ByteArrayInput constructor does
 * nothing with its argument.
 */
package unnamed;

public final class DefaultConfigMessage2 extends BaseComponent implements ProtoMessageOrBuilder {
    public DefaultConfigMessage2() {
        super(ConfigMessage4.getDefault());
    }

    public DefaultConfigMessage2(ByteArrayInput input) {
        super(ConfigMessage4.getDefault());
    }
}
