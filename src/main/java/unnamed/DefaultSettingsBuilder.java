/*
 * Component whose base is seeded with DefaultSettings.w(); the constructor that takes an overlay
 * delegates to the no-argument one.
 */
package unnamed;

public final class DefaultSettingsBuilder extends BaseComponent implements MessageLiteOwner {

    public DefaultSettingsBuilder() {
        super(DefaultSettings.w());
    }

    public DefaultSettingsBuilder(Preconditions2 overlay) {
        this();
    }
}
