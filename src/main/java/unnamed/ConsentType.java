/*
 * Two consent kinds, each carrying its string key; ALL_TYPES lists both in declaration order.
 */
package unnamed;

public enum ConsentType {
  AD_STORAGE("ad_storage"),
  ANALYTICS_STORAGE("analytics_storage");

  public static final ConsentType[] ALL_TYPES = {AD_STORAGE, ANALYTICS_STORAGE};

  public final String key;

  ConsentType(String key) {
    this.key = key;
  }
}
