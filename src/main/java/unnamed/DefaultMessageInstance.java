/*
 * Component holding a default message: the ProtoDefaults instance when built with a ComponentSpec,
 * which is otherwise ignored, and SettingsMessage2's default instance when built with no
 * arguments.
 */
package unnamed;

public final class DefaultMessageInstance extends BaseComponent implements ProtoMessageOrBuilder {

    public DefaultMessageInstance(ComponentSpec componentSpec) {
        super(ProtoDefaults.getDefaultInstance());
    }

    public DefaultMessageInstance() {
        super(SettingsMessage2.getDefaultInstance());
    }
}
