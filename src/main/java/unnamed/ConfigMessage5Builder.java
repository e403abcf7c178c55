/*
 * Builder seeded with ConfigMessage5's default instance; the ToastUtils constructor ignores its
 * argument.
 */
package unnamed;

public final class ConfigMessage5Builder extends BaseComponent implements MessageLiteOwner {

   public ConfigMessage5Builder() {
      super(ConfigMessage5.getDefault());
   }

   public ConfigMessage5Builder(ToastUtils toast) {
      super(ConfigMessage5.getDefault());
   }

}
