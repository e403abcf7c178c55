/*
 * Chooses a camera preview size from a list of supported sizes, using size maps read from
 * cacheStore under keys made of store.tag plus a suffix. chooseSize tries, in order, an exact
 * match for the forced size, then an aspect-ratio match within the maximum size (strict before
 * loose), and then checks that choice against the minimum size. Every miss falls back to
 * getDefaultSize, which returns the first configured default size, or 640x480 when none is usable.
 */
package unnamed;

import com.landafen.library.camera.MTCamera;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CameraSizeChooser extends ChooserBase {
   // Accepts values up to the limit, or no more than the tolerance above it.
   public static final class TolerancePredicate implements SizeConfigValue.SizeComparator {
      /**
       * Allowed overshoot above the limit; values at or below the limit pass regardless of it.
       */
      public int tolerance;

      public TolerancePredicate(int tolerance) {
         this.tolerance = tolerance;
      }

      /**
       * Same test as accepts. Example with tolerance 10 and limit 1920: 1900 and 1930 pass, and
       * 1931 fails since 1931 - 1920 = 11.
       */
      public final boolean withinTolerance(int limit, int value) {
         return value <= limit || Math.abs(value - limit) <= tolerance;
      }

      @Override
      public final boolean accepts(int limit, int value) {
         return value <= limit || Math.abs(value - limit) <= tolerance;
      }
   }

   public SettingsStore cacheStore;
   /**
    * The strict predicate is paired with the 2.0E-5 ratio test in chooseSize; the loose one,
    * allowing 30 over, is paired with the 0.05 test.
    */
   public TolerancePredicate strictTolerance = new TolerancePredicate(10);
   public TolerancePredicate looseTolerance = new TolerancePredicate(30);

   /**
    * Takes the entry under the map's first key in iteration order; 640x480 is returned when the
    * map is empty, the value is null, or either side is zero or negative.
    */
   public final MTCamera.PreviewSize getDefaultSize() {
      SettingsStore store = this.cacheStore;
      String key = store.tag + "defaultSize";
      Map<SizeKey, SizeConfigValue> sizes = store.parseSizeKeyMap(store.buildKey(key, "tDef", "sDef"));
      if (((HashMap) sizes).isEmpty()) {
         if (!Checks.isDefaultVariant("sDef")) {
            sizes = store.parseSizeKeyMap(store.buildKey(key, "tDef", "sDef"));
         }

         if (sizes.isEmpty() && !Checks.isDefaultSource("tDef")) {
            sizes = store.parseSizeKeyMap(store.buildKey(key, "tDef", "sDef"));
         }
      }

      if (sizes.isEmpty()) {
         return new MTCamera.PreviewSize(640, 480);
      }

      KeyBase firstKey = sizes.keySet().iterator().next();
      SizeConfigValue value = sizes.get(firstKey);
      if (value != null) {
         int width = value.width;
         if (width > 0) {
            int height = value.height;
            if (height > 0) {
               return new MTCamera.PreviewSize(width, height);
            }
         }
      }

      return new MTCamera.PreviewSize(640, 480);
   }

   // Each size map is read by preferring an entry whose aspect ratio matches,
   // else the entry stored under the first key.
   public final MTCamera.PreviewSize chooseSize(List<MTCamera.PreviewSize> sizes, float aspectRatio) {
      // A null or empty list skips all matching and goes straight to getDefaultSize.
      if (sizes != null && !sizes.isEmpty()) {
         SettingsStore store = this.cacheStore;
         Map forced = store.getSizeMap(store.tag + "forceTargetSize");
         SizeConfigValue minSize = null;
         MTCamera.PreviewSize forcedSize = null;
         if (!forced.isEmpty()) {
            KeyBase firstKey = (ScreenKey) forced.keySet().iterator().next();
            // Key rebuilt from the first key's width and height, used for the fallback lookup
            // below.
            ScreenKey fallbackKey = ScreenKey.of(firstKey.width, firstKey.height);
            Object value = null;
            if (!forced.isEmpty()) {
               boolean found = false;
               Iterator iterator = forced.entrySet().iterator();
               while (iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry) iterator.next();
                  if (ObjectReleaser.approxEquals(((ScreenKey) entry.getKey()).aspectRatio(), aspectRatio)) {
                     value = entry.getValue();
                     found = true;
                     break;
                  }
               }

               if (!found) {
                  value = forced.get(fallbackKey);
               }
            }

            SizeConfigValue forcedValue = (SizeConfigValue) value;
            if (forcedValue != null && forcedValue.width > 0 && forcedValue.height > 0) {
               forcedSize = new MTCamera.PreviewSize(forcedValue.width, forcedValue.height);
            }
         }

         if (forcedSize != null) {
            if (MakeupUtils2.timeEnabled) {
               forcedSize.toString();
               MakeupUtils2.refreshTimeIfEnabled();
            }

            // Returns the list's own element, not forcedSize, and only when width and height are
            // both equal; a forced size missing from the list falls through to ratio matching.
            Iterator<MTCamera.PreviewSize> iterator = sizes.iterator();
            while (iterator.hasNext()) {
               MTCamera.PreviewSize size = iterator.next();
               if (size.width == forcedSize.width && size.height == forcedSize.height) {
                  return size;
               }
            }
         }

         store = this.cacheStore;
         Map maxSizes = store.getSizeMap(store.tag + "maxSize");
         SizeConfigValue maxSize;
         if (maxSizes.isEmpty()) {
            // With no maximum configured, both sides use Integer.MAX_VALUE in place of a limit.
            maxSize = new SizeConfigValue(Integer.MAX_VALUE, Integer.MAX_VALUE);
         } else {
            KeyBase firstKey = (ScreenKey) maxSizes.keySet().iterator().next();
            ScreenKey fallbackKey = ScreenKey.of(firstKey.width, firstKey.height);
            Object value = null;
            if (!maxSizes.isEmpty()) {
               boolean found = false;
               Iterator iterator = maxSizes.entrySet().iterator();
               while (iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry) iterator.next();
                  if (ObjectReleaser.approxEquals(((ScreenKey) entry.getKey()).aspectRatio(), aspectRatio)) {
                     value = entry.getValue();
                     found = true;
                     break;
                  }
               }

               if (!found) {
                  value = maxSizes.get(fallbackKey);
               }
            }

            maxSize = (SizeConfigValue) value;
            // A missing value, or one with a side of zero or below, is treated the same as no
            // maximum.
            if (maxSize == null || maxSize.width <= 0 || maxSize.height <= 0) {
               maxSize = new SizeConfigValue(Integer.MAX_VALUE, Integer.MAX_VALUE);
            }
         }

         if (MakeupUtils2.timeEnabled) {
            maxSize.toString();
            MakeupUtils2.refreshTimeIfEnabled();
         }

         MTCamera.PreviewSize strictMatch = null;
         MTCamera.PreviewSize looseMatch = null;

         // The loop never stops early, so in each category the last qualifying size in list order
         // wins.
         for (int i = 0; i < sizes.size(); ++i) {
            MTCamera.PreviewSize size = sizes.get(i);
            // Float division keeps the fraction. Example with aspectRatio 1.7777778: 1280x720
            // gives a difference near 0 and can be a strict match; 960x544 gives 1.7647 - 1.7778 =
            // -0.0131, loose only; 1280x768 gives 0.111 and matches neither. A zero height gives
            // Infinity or NaN, which fails both tests.
            float difference = (float) size.width / size.height - aspectRatio;
            if (Math.abs(difference) <= 2.0E-5F && maxSize.matches(size.width, size.height, this.strictTolerance)) {
               strictMatch = size;
            }

            if (Math.abs(difference) <= 0.05F && maxSize.matches(size.width, size.height, this.looseTolerance)) {
               looseMatch = size;
            }
         }

         // A strict match always wins over a loose one.
         MTCamera.PreviewSize chosen = strictMatch;
         if (chosen == null) {
            chosen = looseMatch;
         }

         if (chosen != null) {
            store = this.cacheStore;
            Map minSizes = store.getSizeMap(store.tag + "minSize");
            if (!minSizes.isEmpty()) {
               KeyBase firstKey = (ScreenKey) minSizes.keySet().iterator().next();
               ScreenKey fallbackKey = ScreenKey.of(firstKey.width, firstKey.height);
               Object value = null;
               if (!minSizes.isEmpty()) {
                  boolean found = false;
                  Iterator iterator = minSizes.entrySet().iterator();
                  while (iterator.hasNext()) {
                     Map.Entry entry = (Map.Entry) iterator.next();
                     if (ObjectReleaser.approxEquals(((ScreenKey) entry.getKey()).aspectRatio(), aspectRatio)) {
                        value = entry.getValue();
                        found = true;
                        break;
                     }
                  }

                  if (!found) {
                     value = minSizes.get(fallbackKey);
                  }
               }

               SizeConfigValue candidate = (SizeConfigValue) value;
               if (candidate != null && candidate.width > 0 && candidate.height > 0) {
                  minSize = candidate;
               }
            }

            // With no usable minimum, the choice passes. Example with minimum 640x480: 1280x720 is
            // returned, while 320x240 fails and the default size is used.
            boolean fits = false;
            if (minSize != null) {
               if (chosen.width >= minSize.width && chosen.height >= minSize.height) {
                  fits = true;
               }
            } else {
               fits = true;
            }

            if (fits) {
               return chosen;
            }
         }
      }

      // Reached on an empty list, on no match, or on a match below the minimum.
      return this.getDefaultSize();
   }
}
