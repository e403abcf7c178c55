/*
 * Named int constants, one per attribute name, so other code can refer to each by name rather than
 * by a bare number. Being static final primitives, they are copied into any class that reads them
 * when that class is compiled, so a changed value here reaches it only after it is recompiled.
 */
package unnamed;

public final class AttrIds
{
  public static final int alpha = 2130968668;
  public static final int coordinatorLayoutStyle = 2130968940;
  public static final int font = 2130969114;
  public static final int fontProviderAuthority = 2130969116;
  public static final int fontProviderCerts = 2130969117;
  public static final int fontProviderFetchStrategy = 2130969118;
  public static final int fontProviderFetchTimeout = 2130969119;
  public static final int fontProviderPackage = 2130969120;
  public static final int fontProviderQuery = 2130969121;
  public static final int fontStyle = 2130969123;
  public static final int fontVariationSettings = 2130969124;
  public static final int fontWeight = 2130969125;
  public static final int keylines = 2130969223;
  public static final int layout_anchor = 2130969235;
  public static final int layout_anchorGravity = 2130969236;
  public static final int layout_behavior = 2130969237;
  public static final int layout_dodgeInsetEdges = 2130969286;
  public static final int layout_insetEdge = 2130969299;
  public static final int layout_keyline = 2130969300;
  public static final int statusBarBackground = 2130969645;
  public static final int ttcIndex = 2130969864;
}
