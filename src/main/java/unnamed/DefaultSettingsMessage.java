/*
 * Builder-style component over DefaultSettings' default instance; the constructor that takes an
 * argument ignores it and delegates to the no-argument one.
 */
package unnamed;

public final class DefaultSettingsMessage extends BaseComponent
    implements MessageSchema
{
    public DefaultSettingsMessage() {
     super(DefaultSettings.getDefaultInstance());
  }

  public DefaultSettingsMessage(Preconditions4 paramPreconditions4) {
    this();
  }
}
