/*
 * A MessageBuilder preset with HostMessage's default instance, adding no members of its own.
 */
package unnamed;

public final class DefaultSchedulerHost extends MessageBuilder implements MessageSchema {
   public DefaultSchedulerHost() {
      super(HostMessage.getDefaultInstance());
   }
}
