/*
 * Builder-style component over DefaultConfigs' default instance; the tagged constructor ignores
 * its tag and behaves the same as the no-argument one.
 */
package unnamed;

public final class DefaultConfigMessage extends BaseComponent
    implements MessageSchema
{
    public DefaultConfigMessage() {
        super(DefaultConfigs.getDefaultInstance());
    }

    public DefaultConfigMessage(BuilderTag tag) {
        super(DefaultConfigs.getDefaultInstance());
    }
}
