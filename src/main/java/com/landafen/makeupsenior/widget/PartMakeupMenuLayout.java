/*
 * Presents one makeup part as a menu cell: a mouth-type button, a color cell, and a cover showing
 * the chosen material's thumbnail, tint and title. bindMaterial redraws the cover from a material
 * and falls back to a "none" look when there is no usable material. Its text and tint depend on
 * the blusher flag. The initial-state flags live on the PartType enum constants, so every instance
 * shares them and each constructor call sets them all back to true. The toggle methods flip these
 * flags and the is/get methods read them.
 */
package com.landafen.makeupsenior.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.CircleImageView;

import unnamed.ObjectReleaser;
import unnamed.MouthType;
import unnamed.ModeTracker;

public class PartMakeupMenuLayout extends RelativeLayout {

    public Button mouthButton;

    public FrameLayout mouthLayout;

    public RelativeLayout colorLayout;

    public CircleImageView colorImage;

    public RelativeLayout makeupCoverLayout;

    public ImageView makeupImage;

    public TextView makeupText;

    public ImageView coverImage;

    public String defaultText;

    public String blusherText;

    public View colorDisableCover;

    public View blusherDisableCover;

    public ThemeMakeupMaterial makeupBean;

    public ThemeMakeupMaterial colorMaterial;

    public int partId;

    public ColorDrawable mouthDisableForeground;

    public RequestOptions colorOptions;

    public RequestOptions thumbnailOptions;

    /**
     * Each constant holds one mutable flag; because enum constants are single process-wide
     * objects, a flag set through one layout is seen by all others.
     */
    public enum PartType {
        MOUTH, BLUSHER, COLOR_EYEBROW, COLOR_EYELINER, COLOR_EYELASH, OTHER;
        /**
         * Public and non-final, so code outside this class can also change it.
         */
        public boolean mIsInitial = true;
    }

    public PartMakeupMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates the item layout into this view and keeps the child views that the setters and
        // bindMaterial use.
        final View contentView = inflate(context, R.layout.beauty_partition_item_layout, this);
        mouthButton = contentView.findViewById(R.id.v3_beauty_type_mouth_btn);
        mouthLayout = contentView.findViewById(R.id.v3_beauty_type_mouth_fl);
        makeupCoverLayout = contentView.findViewById(R.id.v3_beauty_part_makeup_cover_rl);
        makeupImage = contentView.findViewById(R.id.v3_beauty_part_makeup_iv);
        makeupText= contentView.findViewById(R.id.v3_beauty_part_makeup_tv);
        blusherDisableCover = contentView.findViewById(R.id.v3_beauty_part_disable_cover);
        coverImage = contentView.findViewById(R.id.v3_beauty_part_makeup_cover_iv);

        colorLayout = contentView.findViewById(R.id.beauty_type_color_rl);
        colorImage = contentView.findViewById(R.id.beauty_type_color_civ);
        colorDisableCover = contentView.findViewById(R.id.beauty_type_color_disable_cover);

        // Half-transparent white laid over the mouth cell while mouth mode is disabled.
        mouthDisableForeground = new ColorDrawable(ContextCompat.getColor(context, R.color.white50));

        thumbnailOptions = RequestOptions.placeholderOf(R.drawable.v3_beauty_senior_transparent_shape);

        colorOptions = RequestOptions.placeholderOf(R.drawable.beauty_color_default_shape);

        defaultText = getResources().getString(R.string.beauty_show_blusher_color);
        blusherText = getResources().getString(R.string.beauty_show_blusher_type);

        // Resets every part flag, including any state left behind by earlier instances.
        PartType.MOUTH.mIsInitial = true;
        PartType.BLUSHER.mIsInitial = true;
        PartType.OTHER.mIsInitial = true;
        PartType.COLOR_EYEBROW.mIsInitial = true;
        PartType.COLOR_EYELASH.mIsInitial = true;
        PartType.COLOR_EYELINER.mIsInitial = true;
    }

    /**
     * Only the four mouth types listed map to a drawable, which is placed above the button text;
     * any other value returns early and keeps the current icon.
     */
    public void setMouthType(int type) {
        Drawable drawable = null;
        if (type == MouthType.WATER.getNativeType()) {
            drawable = getResources().getDrawable(R.drawable.v3_beauty_part_mouth_water_bg_sel);
        } else if (type == MouthType.MOIST.getNativeType()) {
            drawable = getResources().getDrawable(R.drawable.v3_beauty_part_mouth_moist_bg_sel);
        } else if (type == MouthType.MATT.getNativeType()) {
            drawable = getResources().getDrawable(R.drawable.v3_beauty_part_mouth_matt_bg_sel);
        } else if (type == MouthType.BIT.getNativeType()) {
            drawable = getResources().getDrawable(R.drawable.v3_beauty_part_mouth_bitelips_bg_sel);
        } else {
            return;
        }
        mouthButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public final void setOnMouthClickListener(View.OnClickListener listener) {
        if (mouthButton != null) {
            mouthButton.setOnClickListener(listener);
        }
    }

    public final void setOnMakeupBeanClickListener(OnClickListener listener) {
        if (makeupCoverLayout != null) {
            makeupCoverLayout.setOnClickListener(listener);
        }
    }

    public final void setOnColorClickListener(OnClickListener listener) {
        if (colorLayout != null) {
            colorLayout.setOnClickListener(listener);
        }
    }

    /**
     * Shows a placeholder when the material is null, has id -1, or has not finished downloading;
     * otherwise shows the material's tint and thumbnail.
     */
    public final void bindMaterial(ThemeMakeupMaterial makeupMaterial, int type) {
        if (makeupMaterial == null
                || makeupMaterial.getMaterialId() == -1L
                || DownloadStateUtil.getDownloadState(makeupMaterial) != DownloadState.FINISH) {

            // Fallback look: a light gray cover, the centered none icon and gray text.
            String color = "#F7F7F7";
            coverImage.setImageDrawable(ObjectReleaser.createColorDrawable(color));

            makeupImage.setScaleType(ImageView.ScaleType.CENTER);
            makeupText.setTextColor(getResources().getColor(R.color.colora3a3a3));
            makeupImage.setImageResource(R.drawable.v3_beauty_senior_none_ic);
            String tempText = "";
            TextView text;
            // Part 3 in blusher mode shows the blusher text; every other case shows the default
            // text.
            if (3 == partId && getIsBlusherMode()) {
                text = makeupText;
                tempText = blusherText;
            } else {
                text = makeupText;
                tempText = defaultText;
            }
            text.setText(tempText);
        } else {
            // FIT_XY stretches the thumbnail over the cell, unlike the centered none icon of the
            // fallback.
            makeupImage.setScaleType(ImageView.ScaleType.FIT_XY);

            // Types with a light cover get a white cover and darker text; all others take the
            // material's own color with white text.
            if (ModeTracker.usesLightCover(type)) {
                coverImage.setImageDrawable(ObjectReleaser.createColorDrawable("#FFFFFF"));
                makeupText.setTextColor(getResources().getColor(R.color.color98969c));
            } else {
                String color = makeupMaterial.getColor();
                // Types 601 and 3 in blusher mode keep the light gray cover instead of the
                // material color.
                if ((601 == type || 3 == type) && getIsBlusherMode()) {
                    color = "#F7F7F7";
                }
                coverImage.setImageDrawable(ObjectReleaser.createColorDrawable(color));
                makeupText.setTextColor(getResources().getColor(R.color.white));
            }

            String imagePath = makeupMaterial.getThumbnail();
            if (URLUtil.isValidUrl(imagePath)) {
                Glide.with(makeupImage).load(imagePath).apply(thumbnailOptions).into(makeupImage);
            } else {
                imagePath = "file:///android_asset/senior_materials/" + imagePath;
                Glide.with(makeupImage).load(imagePath).apply(thumbnailOptions).into(makeupImage);
            }

            TextView text;
            if (3 == makeupMaterial.getNativePosition()
                    || makeupMaterial.getNativePosition() == 601) {
                // Native position 3 shows the blusher text in gray, overriding the text color
                // chosen above; position 601 shows the default text.
                if (3 == makeupMaterial.getNativePosition()) {
                    makeupText.setTextColor(getResources().getColor(R.color.colora3a3a3));
                    text = makeupText;
                    text.setText(blusherText);
                } else {
                    text = makeupText;
                    text.setText(defaultText);
                }
            } else {
                // Any other position shows the title, or an empty string when the title is null or
                // empty.
                String typeName = "";
                if (!TextUtils.isEmpty(makeupMaterial.getTitle())) {
                    typeName = makeupMaterial.getTitle();
                }
                if (!TextUtils.isEmpty(typeName)) {
                    text = makeupText;
                    text.setText(typeName);
                } else {
                    text = makeupText;
                    text.setText(typeName);
                }
            }
        }
    }

    /**
     * Passing false lays mouthDisableForeground over the mouth cell; passing true removes it.
     */
    public void setMouthModeEnable(boolean enable) {
        mouthLayout.setForeground(enable ? null : mouthDisableForeground);
    }

    /**
     * Disabling shows the cover view over the color cell; enabling hides it with GONE, so it takes
     * no layout space.
     */
    public void setColorModeEnable(boolean enable) {
        colorDisableCover.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    public void setBlusherModeEnable(boolean enable) {
        blusherDisableCover.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    public void setMakeupBean(ThemeMakeupMaterial material) {
        makeupBean = material;
    }

    public void setColorMaterial(ThemeMakeupMaterial material) {
        colorMaterial = material;
    }

    /**
     * Flips the shared mouth flag that getIsMouthMode reads.
     */
    public final void toggleMouthInitial() {
        PartType.MOUTH.mIsInitial = !PartType.MOUTH.mIsInitial;
    }

    /**
     * Part ids 4, 10 and 11 flip the eyebrow, eyeliner and eyelash flags; any other id does
     * nothing.
     */
    public final void toggleInitial(int i) {
        switch (i) {
            case 4: {
                PartType.COLOR_EYEBROW.mIsInitial = !PartType.COLOR_EYEBROW.mIsInitial;
                break;
            }
            case 10: {
                PartType.COLOR_EYELINER.mIsInitial = !PartType.COLOR_EYELINER.mIsInitial;
                break;
            }
            case 11: {
                PartType.COLOR_EYELASH.mIsInitial = !PartType.COLOR_EYELASH.mIsInitial;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads the same flags that toggleInitial flips; ids without a flag report true.
     */
    public final boolean isPartInitial(int i) {
        switch (i) {
            case 4: {
                return PartType.COLOR_EYEBROW.mIsInitial;
            }
            case 10: {
                return PartType.COLOR_EYELINER.mIsInitial;
            }
            case 11: {
                return PartType.COLOR_EYELASH.mIsInitial;
            }
            default:
                return true;
        }
    }

    /**
     * bindMaterial reads this to choose the blusher text and cover; within this class only the
     * constructor writes it, setting it to true.
     */
    public boolean getIsBlusherMode() {
        return PartType.BLUSHER.mIsInitial;
    }

    public boolean getIsMouthMode() {
        return PartType.MOUTH.mIsInitial;
    }
}
