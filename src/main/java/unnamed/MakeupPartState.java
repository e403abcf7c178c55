/*
 * Mutable bean for one makeup part: its id, the material lists for the part and its related items,
 * the selected id in each, an alpha value and several flags. It only stores and returns values;
 * nothing here validates them or ties one field to another.
 */
package unnamed;

import com.landafen.makeupcore.bean.BaseBean;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

import java.util.List;

/*
 * 记录当前部位的状态
 * */
public final class MakeupPartState extends BaseBean {
    /**
     * Holds -1 from the constructor until setAlpha stores another value; no range is enforced.
     */
    private int mAlpha;
    /**
     * Defaults to true, while the makeup and hair-colour tip flags default to false.
     */
    private boolean mAutoScroll;
    private boolean mHairColorNetTip;
    private boolean mIsMakeup;
    private int mPartId;
    private List<ThemeMakeupMaterial> mPartItem;
    /**
     * Both selected ids start at 0 as Java long defaults, since the constructor leaves them unset.
     */
    private long mPartRelationSelectId;
    private long mPartSelectItemId;
    private List<ThemeMakeupMaterial> mRelationItem;

    public MakeupPartState() {
        this.mAutoScroll = true;
        this.mAlpha = -1;
        this.mIsMakeup = false;
        this.mHairColorNetTip = false;
    }

    public int getAlpha() {
        return this.mAlpha;
    }

    public boolean getHairColorNetTip() {
        return this.mHairColorNetTip;
    }

    public boolean getIsMakeup() {
        return this.mIsMakeup;
    }

    public int getPartId() {
        return this.mPartId;
    }

    public List<ThemeMakeupMaterial> getPartItem() {
        return this.mPartItem;
    }

    public long getPartRelationSelectId() {
        return this.mPartRelationSelectId;
    }

    public long getPartSelectItemId() {
        return this.mPartSelectItemId;
    }

    public List<ThemeMakeupMaterial> getRelationItem() {
        return this.mRelationItem;
    }

    public boolean isAutoScroll() {
        return this.mAutoScroll;
    }

    public void setAlpha(int alpha) {
        this.mAlpha = alpha;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.mAutoScroll = autoScroll;
    }

    public void setHairColorNetTip(boolean hairColorNetTip) {
        this.mHairColorNetTip = hairColorNetTip;
    }

    public void setIsMakeup(boolean isMakeup) {
        this.mIsMakeup = isMakeup;
    }

    public void setPartId(int partId) {
        this.mPartId = partId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getPartItem.
     */
    public void setPartItem(List<ThemeMakeupMaterial> partItem) {
        this.mPartItem = partItem;
    }

    public void setPartRelationSelectId(long partRelationSelectId) {
        this.mPartRelationSelectId = partRelationSelectId;
    }

    public void setPartSelectItemId(long partSelectItemId) {
        this.mPartSelectItemId = partSelectItemId;
    }

    public void setRelationItem(List<ThemeMakeupMaterial> relationItem) {
        this.mRelationItem = relationItem;
    }
}
