/*
 * Holds an immutable set of button appearance values: sizes, padding, gravity, text and background
 * colours, image scale type and an animation configuration. Values are gathered in the mutable
 * Builder, whose field initializers supply the defaults, and the constructor copies them into
 * final fields, so a style never changes after build. The static initializer creates
 * DEFAULT_STYLE. toString prints a longer key list that also reports properties this class does
 * not store.
 */
package unnamed;

import android.view.Gravity;
import android.widget.ImageView;

public final class ButtonStyle {
    /**
     * Built from the default Builder values with only the background colour value changed.
     */
    public static final ButtonStyle DEFAULT_STYLE;
    public final int backgroundColorResId;
    public final int backgroundColorValue;
    public final AnimationConfig configuration;
    public final int gravity;
    public final int heightInPixels;
    public final ImageView.ScaleType imageScaleType;
    public final int paddingInPixels;
    public final int textColorResId;
    public final int textColorValue;
    public final int textSize;
    public final int widthInPixels;

    /**
     * All fields are public and mutable, and build may be called repeatedly. Each call snapshots
     * the current values into a new ButtonStyle, so later changes to the builder do not affect
     * styles already built.
     */
    public static final class Builder {
        public int backgroundColorResIdValue = android.R.color.holo_blue_light;
        public int backgroundColorValueValue = -1;
        public AnimationConfig configurationValue = AnimationConfig.DEFAULT;
        public int gravityValue = Gravity.CENTER;
        public int heightValue = -2;
        public int paddingValue = 10;
        public ImageView.ScaleType scaleTypeValue = ImageView.ScaleType.FIT_XY;
        public int textColorResIdValue = android.R.color.white;
        public int textColorValueValue = -1;
        /**
         * Has no initializer, so text size is 0 unless a caller sets it.
         */
        public int textSizeValue;
        public int widthValue = -1;

        public final ButtonStyle build() {
            return new ButtonStyle(this);
        }
    }

    static {
        Builder builder = new Builder();
        builder.backgroundColorValueValue = -48060;
        DEFAULT_STYLE = builder.build();
        // Each further builder starts again from the defaults; the styles these two build are not
        // kept in any field.
        Builder builder2 = new Builder();
        builder2.backgroundColorValueValue = -6697984;
        builder2.build();
        Builder builder3 = new Builder();
        builder3.backgroundColorValueValue = -13388315;
        builder3.build();
    }

    /**
     * Copies each builder field once. The builder is read but not retained, so the style is
     * independent of later builder edits.
     */
    public ButtonStyle(Builder builder) {
        this.configuration = builder.configurationValue;
        this.backgroundColorResId = builder.backgroundColorResIdValue;
        this.textColorResId = builder.textColorResIdValue;
        this.textColorValue = builder.textColorValueValue;
        this.heightInPixels = builder.heightValue;
        this.widthInPixels = builder.widthValue;
        this.gravity = builder.gravityValue;
        this.textSize = builder.textSizeValue;
        this.imageScaleType = builder.scaleTypeValue;
        this.paddingInPixels = builder.paddingValue;
        this.backgroundColorValue = builder.backgroundColorValueValue;
    }

    @Override
    public final String toString() {
        // Keys written with literal values (background drawable, tile, image drawable and id,
        // shadow, text appearance, font and the dimension resource ids) have no backing field
        // here. They always show 0, 0.0, false or null, whatever the builder held.
        StringBuilder builder = new StringBuilder("Style{configuration=");
        builder.append(this.configuration);
        builder.append(", backgroundColorResourceId=");
        StringAppender.appendFields(builder, this.backgroundColorResId, ", backgroundDrawableResourceId=", 0, ", backgroundColorValue=");
        builder.append(this.backgroundColorValue);
        builder.append(", isTileEnabled=");
        builder.append(false);
        builder.append(", textColorResourceId=");
        builder.append(this.textColorResId);
        builder.append(", textColorValue=");
        builder.append(this.textColorValue);
        builder.append(", heightInPixels=");
        StringAppender.appendFields(builder, this.heightInPixels, ", heightDimensionResId=", 0, ", widthInPixels=");
        StringAppender.appendFields(builder, this.widthInPixels, ", widthDimensionResId=", 0, ", gravity=");
        builder.append(this.gravity);
        builder.append(", imageDrawable=");
        builder.append((Object) null);
        builder.append(", imageResId=");
        builder.append(0);
        builder.append(", imageScaleType=");
        builder.append(this.imageScaleType);
        builder.append(", textSize=");
        StringAppender.appendFields(builder, this.textSize, ", textShadowColorResId=", 0, ", textShadowRadius=");
        builder.append(0.0f);
        builder.append(", textShadowDy=");
        builder.append(0.0f);
        builder.append(", textShadowDx=");
        builder.append(0.0f);
        builder.append(", textAppearanceResId=");
        builder.append(0);
        builder.append(", paddingInPixels=");
        StringAppender.appendFields(builder, this.paddingInPixels, ", paddingDimensionResId=", 0, ", fontName=");
        builder.append((String) null);
        builder.append(", fontNameResId=");
        builder.append(0);
        builder.append('}');
        return builder.toString();
    }
}
