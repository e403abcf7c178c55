/*
 * Both constructors pass the SettingsProto default instance to the BaseComponent constructor,
 * whichever one is used.
 */
package unnamed;

public final class DefaultInitializer extends BaseComponent implements ProtoMessageOrBuilder {

    public DefaultInitializer(SessionReporter sessionState) {
        super(SettingsProto.getDefaultInstance());

    }

    public DefaultInitializer() {
        super(SettingsProto.getDefaultInstance());
    }


}
