/*
 * Holds one ClientConfig, set at construction and read under the instance lock.
 */
package unnamed;

public final class ConfigHolder {
   public ClientConfig config;

   public ConfigHolder(DefaultClientConfig config) {
      this.config = config;
   }

   public final synchronized ClientConfig getConfig() {
      return this.config;
   }
}
