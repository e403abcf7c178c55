/*
 * Holds optional text-view style values, each paired with a has-flag so that a value never set can
 * be told apart from one set to 0 or false. Every setter stores its value, raises the matching
 * flag and returns this, so calls chain, e.g. new
 * TextViewOptions().setTextSize(14f).setAllCaps(true) leaves both flags true and the rest false.
 */
package unnamed;

/**
 * Style of a text view in a native ad template.
 */
public class TextViewOptions extends ViewOptions {
    /**
     * Read textColor only while hasTextColor is true, since an unset field also reads 0.
     * textColorResId is kept apart from it, and both may be set at once.
     */
    public int textColor;
    public boolean hasTextColor;
    public int textColorResId;
    public boolean hasTextColorResId;
    public float textSize;
    public boolean hasTextSize;
    public int textSizeRes;
    public boolean hasTextSizeRes;
    public int textStyle;
    public boolean hasTextStyle;
    public boolean allCaps;
    public boolean hasAllCaps;

    public TextViewOptions setTextColor(int textColor) {
        this.textColor = textColor;
        this.hasTextColor = true;
        return this;
    }

    public TextViewOptions setTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
        this.hasTextColorResId = true;
        return this;
    }

    public TextViewOptions setTextSize(float textSize) {
        this.textSize = textSize;
        this.hasTextSize = true;
        return this;
    }

    public TextViewOptions setTextSizeRes(int textSizeRes) {
        this.textSizeRes = textSizeRes;
        this.hasTextSizeRes = true;
        return this;
    }

    public TextViewOptions setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        this.hasTextStyle = true;
        return this;
    }

    public TextViewOptions setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        this.hasAllCaps = true;
        return this;
    }

    /**
     * @return allCaps when it was set, else the fallback.
     */
    public boolean resolveAllCaps(boolean fallback) {
        return hasAllCaps ? allCaps : fallback;
    }
}
