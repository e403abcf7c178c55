/*
 * List of Item objects with a shared instance in SingletonHolder. findMatch returns null whenever
 * every item is non-null, because TextUtils.isEmpty(null) is true; a null item makes
 * requireNonNull throw.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class PendingList {
    public ArrayList items;

    public PendingList() {
        this.items = new ArrayList();
    }

    public final Item findMatch() {
        ArrayList list = this.items;
        if(list != null) {
            for (Item item : (ArrayList<Item>) list) {
                Objects.requireNonNull(item);
                if(!TextUtils.isEmpty(null)) {
                    throw null;
                }
            }
        }

        return null;
    }

    public static final class SingletonHolder {
        /**
         * Java class-initialization rules create this only when SingletonHolder is first accessed.
         */
        public static final PendingList INSTANCE = new PendingList();
    }
}
