package unnamed;

/**
 * Style of one view in a native ad template. Each setter sets the value and its has-flag; a flag
 * that is not set leaves the template's value in place.
 */
public class ViewOptions {
    public int color;
    public boolean hasColor;
    public int colorResId;
    public boolean hasColorResId;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int strokeColor;
    public boolean hasStrokeColor;
    public int strokeColorResId;
    public boolean hasStrokeColorResId;
    public int strokeWidth;
    public boolean hasStrokeWidth;
    public float radius;
    public boolean hasRadius;
    public boolean visible;
    public boolean clipToOutline;
    public boolean adjustBounds;

    public ViewOptions setColor(int color) {
        this.color = color;
        this.hasColor = true;
        return this;
    }

    public ViewOptions setColorResId(int colorResId) {
        this.colorResId = colorResId;
        this.hasColorResId = true;
        return this;
    }

    /**
     * The background is the colour that the view is drawn in.
     */
    public ViewOptions setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.hasBackgroundColor = true;
        return setColor(backgroundColor);
    }

    public ViewOptions setRadius(float radius) {
        this.radius = radius;
        this.hasRadius = true;
        return this;
    }
}
