package unnamed;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Static helpers, plus two shared instances serving the supplier and acceptor roles.
 */
public class CommonUtils implements ValueSupplier6, EventAcceptor {
    public static String[] deviceModelsOne = {"GT-N7100"};
    public static String[] deviceModelsTwo = {"U9180", "Nexus 6P", "Nexus 6"};
    public static String[] deviceModelsThree = {"Nexus 5X"};
    public static String[] deviceModelsFour = {"MI 8"};
    public static String[] deviceModelsFive = {"G8142"};
    public static ServiceComponent serviceComponent;
    public static final CommonUtils primaryInstance = new CommonUtils();
    public static final CommonUtils secondaryInstance = new CommonUtils();

    public static void addToCounter(AtomicLong atomicLong, int i) {
        com.bytedance.sdk.openadsdk.c.a.i config = AppContextHolder.getInstance().config;
        // The counter moves only when a config exists and its h() check passes; a null counter is
        // ignored.
        if (config != null && config.h() && atomicLong != null) {
            atomicLong.getAndAdd((long) i);
        }
    }

    public static final Set setOf(Object... elements) {
        Set set;
        // Zero elements give the shared EMPTY set, one gives an immutable singleton, more give a
        // LinkedHashSet in first-seen order with duplicates collapsed.
        if (elements.length > 0) {
            int length = elements.length;
            if (length != 0) {
                if (length != 1) {
                    set = new LinkedHashSet<>(MakeupUtils2.computeCapacity(elements.length));
                    ArrayUtils.addAll(elements, set);
                } else {
                    set = Collections.singleton(elements[0]);
                }
            } else {
                set = EmptySets.EMPTY;
            }
        } else {
            set = EmptySets.EMPTY;
        }
        return set;
    }

    @Override
    public Object getValue() {
        return ApiInstances.client.prefsDao().value();
    }

    @Override
    public void accept(Object callbacks) {
        ((VideoController.VideoLifecycleCallbacks) callbacks).onVideoEnd();
    }

    /**
     * Maps a rotation in degrees to an EXIF orientation value; the flag selects the unmirrored
     * values. Examples: (true, 90) gives 6, (false, 180) gives 4.
     */
    public static int exifOrientation(boolean notMirrored, int i) {
        int orientation;
        if (notMirrored) {
            if (i == 0) {
                return 1;
            }
            if (i == 90) {
                orientation = 6;
            } else if (i != 180) {
                orientation = i != 270 ? 1 : 8;
            } else {
                orientation = 3;
            }
        } else if (i == 0) {
            return 2;
        } else {
            if (i == 90) {
                orientation = 7;
            } else if (i == 180) {
                orientation = 4;
            } else if (i == 270) {
                orientation = 5;
            } else {
                // An unknown angle gives 1 in both modes, not the mirrored value 2.
                return 1;
            }
        }
        return orientation;
    }

    public static void recordCount(int i) {
        new HashMap<>(1).put("拍照人脸数", i + "");
        ActionTypes actionTypes = ActionTypes.ACTION;
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean containsObject(Object[] array, Object element) {
        // A null array counts as empty, so the result is false.
        int length = array != null ? array.length : 0;
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (Preconditions2.equal(array[index], element)) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            return true;
        }
        return false;
    }

    public static final HashSet newHashSetOf(Object... elements) {
        // Sized from the element count, so adding them all does not trigger a resize.
        HashSet hashSet = new HashSet(MakeupUtils2.computeCapacity(elements.length));
        ArrayUtils.addAll(elements, hashSet);
        return hashSet;
    }

    public static void setWaterVisible(boolean visible) {
        PreferenceUtils.putBoolean("SETTING_SHOW_WATER", visible);
    }
}
