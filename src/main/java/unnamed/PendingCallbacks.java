/*
 * Global mutable holder for two lists, poster items and poster bitmaps, reached through the static
 * INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingCallbacks {
   public static PendingCallbacks INSTANCE = new PendingCallbacks();
   public ArrayList<PosterItem> posterItems = new ArrayList<>();
   public ArrayList<PosterBitmap> bitmaps = new ArrayList<>();
}
