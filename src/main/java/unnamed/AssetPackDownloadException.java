package unnamed;

import java.util.HashMap;

/** Indicating an exception occurred in Asset Pack Service. */
public final class AssetPackDownloadException extends ModelException {

  /**
   * Asset Pack Download Exception constructor.
   *
   * @param errorCode error code specifying the type of Asset Pack Service exception that occurred.
   *     Must not be 0.
   */
  public AssetPackDownloadException(int errorCode) {
    // super must run first, so the message is built even for 0, and then the check throws.
    super(buildMessage(errorCode));
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  private static String buildMessage(int errorCode) {
    HashMap names = ErrorCodeNames.names;
    Integer code = errorCode;
    String description;
    // A code missing from names gives an empty description, while the message still shows the
    // number.
    if (!names.containsKey(code)) {
      description = "";
    } else {
      String name = (String) names.get(code);
      String anchor = (String) ErrorCodeNames.anchors.get(code);
      // String.valueOf turns null into "null", so sizing never throws. The 113 covers the fixed
      // link text plus the closing ")".
      int nameLength = String.valueOf(name).length();
      int anchorLength = String.valueOf(anchor).length();
      description = StringHelper.appendAll(new StringBuilder(nameLength + 113 + anchorLength), name,
          " (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#",
          anchor, ")");
    }
    return String.format("Asset Pack Download Error(%d): %s", errorCode, description);
  }
}
