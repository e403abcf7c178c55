/*
 * Hosts one native ad card built from a template. setTemplateStyle stores a GenericNativeTemplate,
 * merges any per-field overrides into it and inflates the template layout into this view.
 * inflateView looks up the title, body, icon, media, ad-choice, confirm and call-to-action views
 * by resource name, styles the text views from the template's option objects and keeps them in the
 * fields that the other methods read. startShimmer clears, re-inflates and paints placeholder
 * backgrounds with a shimmer animation; stopShimmer swaps in the template's real colors. The
 * String setters and the setAdIcon, setAdMediaView and setAdChoice methods fill the inflated slots
 * and return this for chaining.
 */
package ad.mediator.nativead;

import ad.mediator.AdMediatorLogger;
import ad.mediator.nativead.template.GenericNativeTemplate;
import ad.mediator.nativead.template.NativeTemplate;
import ad.mediator.util.DrawableUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import unnamed.ResourceUtil;
import unnamed.TextViewOptions;
import unnamed.ViewOptions;

/**
 * Every view field stays null until inflateView runs; adBody and layoutAdIcon can also stay null
 * when the template layout lacks those views, which is why later methods check them.
 */
public final class NativeAdMediatorView extends AdMediatorCardView {

    private TextView adTitle;
    private TextView adBody;
    private Button adCallToAction;
    private Button adCallToActionConfirm;
    private ViewGroup layoutAdIcon;
    private ViewGroup layoutAdMediaView;
    private ViewGroup layoutConfirm;
    private ViewGroup layoutAd;
    private ViewGroup layoutAdChoice;

    /**
     * Must be set through setTemplateStyle before inflateView, reload, startShimmer or
     * stopShimmer, because each of them dereferences it.
     */
    private GenericNativeTemplate templateStyle;

    public NativeAdMediatorView(Context context) {
        this(context, null, 0);
    }

    public NativeAdMediatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds an empty card; nothing is inflated until a template style is set.
     */
    public NativeAdMediatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * View.inflate with this as root attaches the layout and returns this, so each lookup searches
     * the whole card and returns the first match in child order. Calling it again without reset
     * adds a second copy of the layout.
     */
    public void inflateView() {
        View view = View.inflate(getContext(), templateStyle.getLayout(), this);
        // Ids are resolved by name at runtime. The title, both CTA buttons and the choice layout
        // are dereferenced without checks, so the layout must declare them; body and icon are
        // optional.
        ViewGroup iconLayout = view.findViewById(ResourceUtil.getId(getContext(), "native_ad_ad_icon_layout"));
        ViewGroup choiceLayout = view.findViewById(ResourceUtil.getId(getContext(), "native_ad_ad_choice_layout"));
        ViewGroup rootLayout = view.findViewById(ResourceUtil.getId(getContext(), "native_ad_root_layout"));
        TextView titleTextView = view.findViewById(ResourceUtil.getId(getContext(), "native_ad_title_view"));
        TextView bodyTextView = view.findViewById(ResourceUtil.getId(getContext(), "native_ad_body_view"));
        ViewGroup mediaLayout = view.findViewById(ResourceUtil.getId(getContext(), "native_ad_media_view"));
        Button ctaButton = view.findViewById(ResourceUtil.getId(getContext(), "native_ad_cta_btn"));
        Button ctaButtonConfirm = view.findViewById(ResourceUtil.getId(getContext(), "native_ad_cta_confirm_btn"));
        ViewGroup layoutConfirm = view.findViewById(ResourceUtil.getId(getContext(), "native_ad_cta_confirm_layout"));

        TextViewOptions titleOption = templateStyle.getTitleOptions();
        // A color resource wins over the literal color when its flag is set. Both size branches
        // are applied in pixels, so a literal textSize must already be in px.
        titleTextView.setTextColor(titleOption.hasTextColorResId ? ResourceUtil.getColor(getContext(), titleOption.textColorResId) : titleOption.textColor);
        titleTextView.setAllCaps(titleOption.allCaps);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleOption.hasTextSizeRes ? ResourceUtil.getDimension(getContext(), titleOption.textSizeRes) : titleOption.textSize);
        // A null typeface keeps the default family and applies only the style value, such as bold
        // or italic.
        titleTextView.setTypeface(null, titleOption.textStyle);
        setAdTitle(titleTextView);

        // Body styling is skipped when the layout has no body view, and the previous adBody
        // reference is then left as it was.
        if (bodyTextView != null) {
            TextViewOptions bodyOption = templateStyle.getBodyOptions();
            bodyTextView.setTextColor(bodyOption.hasTextColorResId ? ResourceUtil.getColor(getContext(), bodyOption.textColorResId) : bodyOption.textColor);
            bodyTextView.setAllCaps(bodyOption.allCaps);
            bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyOption.hasTextSizeRes ? ResourceUtil.getDimension(getContext(), bodyOption.textSizeRes) : bodyOption.textSize);
            bodyTextView.setTypeface(null, bodyOption.textStyle);
            setAdBody(bodyTextView);
        }

        TextViewOptions ctaOption = templateStyle.getCtaOptions();
        // Color and size are resolved once and applied to both buttons, so the confirm button
        // always matches the main call to action.
        int ctaTextColor = ctaOption.hasTextColorResId ? ResourceUtil.getColor(getContext(), ctaOption.textColorResId) : ctaOption.textColor;
        float ctaTextSize = ctaOption.hasTextSizeRes ? ResourceUtil.getDimension(getContext(), ctaOption.textSizeRes) : ctaOption.textSize;
        ctaButton.setTextColor(ctaTextColor);
        ctaButtonConfirm.setTextColor(ctaTextColor);
        ctaButton.setAllCaps(ctaOption.allCaps);
        ctaButtonConfirm.setAllCaps(ctaOption.allCaps);
        ctaButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctaTextSize);
        ctaButtonConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctaTextSize);
        ctaButton.setTypeface(null, ctaOption.textStyle);
        ctaButtonConfirm.setTypeface(null, ctaOption.textStyle);
        setAdCallToAction(ctaButton);
        setAdCallToActionConfirm(ctaButtonConfirm);
        // Without an icon view in the layout, the reference from the previous inflation is kept.
        if (iconLayout != null) setLayoutAdIcon(iconLayout);
        setLayoutConfirm(layoutConfirm);
        setLayoutAd(rootLayout);
        // The slot is emptied before it is stored, so only a view added later through setAdChoice
        // appears in it.
        choiceLayout.removeAllViews();
        setLayoutAdChoice(choiceLayout);
        setMediaView(mediaLayout);
    }

    /**
     * Hides the confirm layout; it does nothing when no layout has been inflated yet.
     */
    public void onAdClicked() {
        if (layoutConfirm != null) layoutConfirm.setVisibility(GONE);
    }

    /**
     * Detaches the ad root from its parent, then removes this card's children. A null layoutAd
     * before any inflation throws inside the try and is ignored.
     */
    public void reset() {
        try {
            if (layoutAd.getParent() != null) {
                ((ViewGroup) layoutAd.getParent()).removeView(layoutAd);
            }
        } catch (Exception e) {
            // Do nothing
        }
        removeAllViews();
        // These steps act on references kept from the last inflation, which removeAllViews
        // detached but did not clear. Slots are emptied, the CTA is made visible, the ad choice is
        // set INVISIBLE so it keeps its space, and the confirm layout is set GONE.
        if (layoutAdIcon != null) layoutAdIcon.removeAllViews();
        if (layoutAdMediaView != null) layoutAdMediaView.removeAllViews();
        if (adCallToAction != null) adCallToAction.setVisibility(VISIBLE);
        if (layoutAdChoice != null) {
            layoutAdChoice.removeAllViews();
            layoutAdChoice.setVisibility(INVISIBLE);
        }
        if (layoutConfirm != null) layoutConfirm.setVisibility(GONE);
    }

    public void setAdBody(TextView adBody) {
        this.adBody = adBody;
    }

    public void setAdCallToAction(Button adCallToAction) {
        this.adCallToAction = adCallToAction;
    }

    /**
     * layoutAdChoice is used without a null check, so this needs a prior inflation. Any earlier
     * child is replaced, and the slot becomes visible again after reset hid it.
     */
    public NativeAdMediatorView setAdChoice(View adChoiceView) {
        this.layoutAdChoice.removeAllViews();
        this.layoutAdChoice.setVisibility(VISIBLE);
        this.layoutAdChoice.addView(adChoiceView);
        return this;
    }

    /**
     * Appends without clearing, so two calls stack two views until reset; it does nothing when the
     * template has no icon slot.
     */
    public NativeAdMediatorView setAdIcon(View adIconView) {
        if (layoutAdIcon != null) layoutAdIcon.addView(adIconView);
        return this;
    }

    /**
     * Appends like setAdIcon; the media slot is cleared only by reset.
     */
    public NativeAdMediatorView setAdMediaView(View adMediaView) {
        if (layoutAdMediaView != null) layoutAdMediaView.addView(adMediaView);
        return this;
    }

    public void setAdTitle(TextView adTitle) {
        this.adTitle = adTitle;
    }

    /**
     * Converts the NativeTemplate through GenericNativeTemplate.init with no overrides, then
     * inflates.
     */
    public NativeAdMediatorView setTemplateStyle(NativeTemplate templateStyle) {
        return setTemplateStyle(templateStyle, null);
    }

    /**
     * The order matters: reset removes the old layout, inflateView builds a new one and refreshes
     * every field, and only then are placeholders painted on the new views. Any exception is
     * logged rather than thrown, which can leave the card partly styled.
     */
    public void startShimmer() {
        reset();
        inflateView();
        try {
            // One shimmer color fills the title, body, icon and both CTA backgrounds; the CTAs
            // keep the template's corner radius.
            int shimmerColor = ResourceUtil.getColorByName(getContext(), "ad_mediator_color_shimmer");
            adTitle.setBackgroundColor(shimmerColor);
            if (adBody != null) adBody.setBackgroundColor(shimmerColor);
            if (layoutAdIcon != null) layoutAdIcon.setBackgroundColor(shimmerColor);
            adCallToAction.setBackground(DrawableUtil.makeSelector(shimmerColor, templateStyle.getCtaOptions().radius));
            adCallToActionConfirm.setBackground(DrawableUtil.makeSelector(shimmerColor, templateStyle.getCtaOptions().radius));
            // The animation runs only when the template's root layout is a ShimmerLayout.
            if (layoutAd instanceof ShimmerLayout) ((ShimmerLayout) layoutAd).startShimmerAnimation();

            // Card padding is zeroed, and radius and stroke are applied only when their flags are
            // set. A stroke color resource wins over a literal stroke color.
            setContentPadding(0, 0, 0, 0);
            if (templateStyle.getAdViewOptions().hasRadius) setRadius(templateStyle.getAdViewOptions().radius);
            if (templateStyle.getAdViewOptions().hasStrokeColorResId) setStrokeColor(ResourceUtil.getColor(getContext(), templateStyle.getAdViewOptions().strokeColorResId));
            else if (templateStyle.getAdViewOptions().hasStrokeColor) setStrokeColor(templateStyle.getAdViewOptions().strokeColor);
            if (templateStyle.getAdViewOptions().hasStrokeWidth) setStrokeWidth(templateStyle.getAdViewOptions().strokeWidth);
        } catch (Exception e) {
            AdMediatorLogger.getInstance(getContext()).log(e);
        }
    }

    /**
     * Works on the views from the last inflation without resetting. It clears placeholder
     * backgrounds, applies the template's CTA, media and card colors and stops the shimmer;
     * failures are logged.
     */
    public void stopShimmer() {
        try {
            adTitle.setBackgroundResource(android.R.color.transparent);
            // Editing LayoutParams in place does not trigger a layout pass by itself, which is why
            // requestLayout follows. The body change is laid out by the later requestLayout on the
            // ad root.
            adTitle.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            adTitle.requestLayout();
            if (adBody != null) {
                adBody.setBackgroundResource(android.R.color.transparent);
                adBody.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            }
            if (layoutAdIcon != null) layoutAdIcon.setBackgroundResource(android.R.color.transparent);

            // With hasColorResId set, the resource color is used and the literal color is ignored;
            // otherwise the literal color is used.
            int ctaColor = templateStyle.getCtaOptions().hasColorResId ? ResourceUtil.getColor(getContext(), templateStyle.getCtaOptions().colorResId) : templateStyle.getCtaOptions().color;
            adCallToAction.setBackground(DrawableUtil.makeSelector(ctaColor, templateStyle.getCtaOptions().radius));
            adCallToAction.requestLayout();
            adCallToActionConfirm.setBackground(DrawableUtil.makeSelector(ctaColor, templateStyle.getCtaOptions().radius));
            adCallToActionConfirm.requestLayout();

            if (layoutAdMediaView != null) {
                int mediaColor = templateStyle.getMediaViewOptions().hasColorResId ? ResourceUtil.getColor(getContext(), templateStyle.getMediaViewOptions().colorResId) : templateStyle.getMediaViewOptions().color;
                layoutAdMediaView.setBackgroundColor(mediaColor);
            }

            if (layoutAd instanceof ShimmerLayout) ((ShimmerLayout) layoutAd).stopShimmerAnimation();
            layoutAd.requestLayout();

            // The card background follows the same rule, resource first and literal otherwise.
            int adViewBg = templateStyle.getAdViewOptions().hasColorResId ? ResourceUtil.getColor(getContext(), templateStyle.getAdViewOptions().colorResId) : templateStyle.getAdViewOptions().color;
            setCardBackgroundColor(adViewBg);
        } catch (Exception e) {
            AdMediatorLogger.getInstance(getContext()).log(e);
        }
    }

    /**
     * Does nothing when the layout has no body view.
     */
    public NativeAdMediatorView setAdBody(String adBody) {
        if (this.adBody != null) this.adBody.setText(adBody);
        return this;
    }

    /**
     * Sets the same label on both buttons; both must exist, which means inflation has already run.
     */
    public NativeAdMediatorView setAdCallToAction(String adCallToAction) {
        this.adCallToAction.setText(adCallToAction);
        this.adCallToActionConfirm.setText(adCallToAction);
        return this;
    }

    /**
     * Needs a prior inflation, because adTitle is dereferenced without a check.
     */
    public NativeAdMediatorView setAdTitle(String adTitle) {
        this.adTitle.setText(adTitle);
        return this;
    }

    /**
     * Converts the NativeTemplate through GenericNativeTemplate.init before merging.
     */
    public NativeAdMediatorView setTemplateStyle(NativeTemplate templateStyle, NativeAdViewOptions nativeAdViewOptions) {
        return setTemplateStyle(GenericNativeTemplate.init(getContext(), templateStyle), nativeAdViewOptions);
    }

    public NativeAdMediatorView setTemplateStyle(GenericNativeTemplate templateStyle) {
        return setTemplateStyle(templateStyle, null);
    }

    /**
     * Override values are written into the template's own option objects, so a
     * GenericNativeTemplate passed in keeps them after this call. When nativeAdViewOptions is
     * null, merging is skipped and the template is inflated as it is.
     */
    public NativeAdMediatorView setTemplateStyle(GenericNativeTemplate templateStyle, NativeAdViewOptions nativeAdViewOptions) {
        this.templateStyle = templateStyle;

        if (this.templateStyle != null && nativeAdViewOptions != null) {
            // override ad view options if given
            ViewOptions adViewOption = nativeAdViewOptions.getAdViewOptions();
            if (adViewOption != null) {
                ViewOptions thisAdViewOption = this.templateStyle.getAdViewOptions();
                // A field is copied only when its has-flag is set in the override; every other
                // field keeps the template's value.
                if (adViewOption.hasColorResId) thisAdViewOption.setColorResId(adViewOption.colorResId);
                if (adViewOption.hasColor) thisAdViewOption.setColor(adViewOption.color);
                // Stroke fields are written directly, and their flags are raised so startShimmer
                // applies them.
                if (adViewOption.hasStrokeColorResId) {
                    int strokeColorResId = adViewOption.strokeColorResId;
                    thisAdViewOption.hasStrokeColorResId = true;
                    thisAdViewOption.strokeColorResId = strokeColorResId;
                }
                if (adViewOption.hasStrokeColor) {
                    int strokeColor = adViewOption.strokeColor;
                    thisAdViewOption.hasStrokeColor = true;
                    thisAdViewOption.strokeColor = strokeColor;
                }
                if (adViewOption.hasStrokeWidth) {
                    int strokeWidth = adViewOption.strokeWidth;
                    thisAdViewOption.hasStrokeWidth = true;
                    thisAdViewOption.strokeWidth = strokeWidth;
                }
                if (adViewOption.hasRadius) thisAdViewOption.setRadius(adViewOption.radius);
            }
            // override icon options if given
            ViewOptions iconOption = nativeAdViewOptions.getIconOptions();
            if (iconOption != null) {
                ViewOptions thisIconOption = this.templateStyle.getIconOptions();
                if (iconOption.hasBackgroundColor) thisIconOption.setBackgroundColor(iconOption.backgroundColor);
            }
            // override title if given
            TextViewOptions titleOption = nativeAdViewOptions.getTitleOptions();
            if (titleOption != null) {
                TextViewOptions thisTitleOption = this.templateStyle.getTitleOptions();
                if (titleOption.hasTextSizeRes) thisTitleOption.setTextSizeRes(titleOption.textSizeRes);
                if (titleOption.hasTextSize) thisTitleOption.setTextSize(titleOption.textSize);
                if (titleOption.hasTextColorResId) thisTitleOption.setTextColorResId(titleOption.textColorResId);
                if (titleOption.hasTextColor) thisTitleOption.setTextColor(titleOption.textColor);
                // Unlike the other fields, allCaps is always written, with the template's current
                // value passed to resolveAllCaps.
                thisTitleOption.setAllCaps(titleOption.resolveAllCaps(thisTitleOption.allCaps));
                if (titleOption.hasTextStyle) thisTitleOption.setTextStyle(titleOption.textStyle);
                if (titleOption.hasBackgroundColor) thisTitleOption.setBackgroundColor(titleOption.backgroundColor);
            }
            // override body if given
            TextViewOptions bodyOption = nativeAdViewOptions.getBodyOptions();
            if (bodyOption != null) {
                TextViewOptions thisBodyOption = this.templateStyle.getBodyOptions();
                if (bodyOption.hasTextSizeRes) thisBodyOption.setTextSizeRes(bodyOption.textSizeRes);
                if (bodyOption.hasTextSize) thisBodyOption.setTextSize(bodyOption.textSize);
                if (bodyOption.hasTextColorResId) thisBodyOption.setTextColorResId(bodyOption.textColorResId);
                if (bodyOption.hasTextColor) thisBodyOption.setTextColor(bodyOption.textColor);
                thisBodyOption.setAllCaps(bodyOption.resolveAllCaps(thisBodyOption.allCaps));
                if (bodyOption.hasTextStyle) thisBodyOption.setTextStyle(bodyOption.textStyle);
                if (bodyOption.hasBackgroundColor) thisBodyOption.setBackgroundColor(bodyOption.backgroundColor);
            }
            // override cta options if given
            TextViewOptions ctaOption = nativeAdViewOptions.getCtaOptions();
            if (ctaOption != null) {
                TextViewOptions thisCtaOption = this.templateStyle.getCtaOptions();
                if (ctaOption.hasColorResId) thisCtaOption.setColorResId(ctaOption.colorResId);
                if (ctaOption.hasColor) thisCtaOption.setColor(ctaOption.color);
                if (ctaOption.hasTextSizeRes) thisCtaOption.setTextSizeRes(ctaOption.textSizeRes);
                if (ctaOption.hasTextSize) thisCtaOption.setTextSize(ctaOption.textSize);
                if (ctaOption.hasTextColorResId) thisCtaOption.setTextColorResId(ctaOption.textColorResId);
                if (ctaOption.hasTextColor) thisCtaOption.setTextColor(ctaOption.textColor);
                if (ctaOption.hasColor) thisCtaOption.setColor(ctaOption.color);
                if (ctaOption.hasRadius) thisCtaOption.setRadius(ctaOption.radius);
                thisCtaOption.setAllCaps(ctaOption.resolveAllCaps(thisCtaOption.allCaps));
                if (ctaOption.hasTextStyle) thisCtaOption.setTextStyle(ctaOption.textStyle);
            }
            // override media view options if given
            ViewOptions mediaViewOption = nativeAdViewOptions.getMediaViewOptions();
            if (mediaViewOption != null) {
                ViewOptions thisMediaViewOption = this.templateStyle.getMediaViewOptions();
                if (mediaViewOption.hasColorResId) thisMediaViewOption.setColorResId(mediaViewOption.colorResId);
                if (mediaViewOption.hasColor) thisMediaViewOption.setColor(mediaViewOption.color);
                if (mediaViewOption.hasBackgroundColor) thisMediaViewOption.setBackgroundColor(mediaViewOption.backgroundColor);
            }
        }

        // Inflates without reset, adding to any children already present; startShimmer clears the
        // card first.
        inflateView();
        return this;
    }

    /**
     * Only removes children; the view fields still point to the detached views.
     */
    public void destroy() {
        this.removeAllViews();
    }

    /**
     * Getters return the views found by the last inflateView: null before it, and body, icon or
     * media may be null when the layout lacks them.
     */
    public TextView getAdBody() {
        return adBody;
    }

    public Button getAdCallToAction() {
        return adCallToAction;
    }

    public Button getAdCallToActionConfirm() {
        return adCallToActionConfirm;
    }

    public ViewGroup getAdIcon() {
        return layoutAdIcon;
    }

    public ViewGroup getAdMediaView() {
        return layoutAdMediaView;
    }

    public TextView getAdTitle() {
        return adTitle;
    }

    public ViewGroup getLayoutAd() {
        return this.layoutAd;
    }

    public ViewGroup getLayoutAdChoice() {
        return layoutAdChoice;
    }

    public ViewGroup getLayoutConfirm() {
        return layoutConfirm;
    }

    /**
     * Re-inflates without reset, so the new layout is added beside any existing children.
     */
    public void reload() {
        inflateView();
    }

    public void setAdCallToActionConfirm(Button adCallToActionConfirm) {
        this.adCallToActionConfirm = adCallToActionConfirm;
    }

    /**
     * inflateView uses these setters, and calling one from outside redirects later styling and
     * text to the given view.
     */
    public NativeAdMediatorView setLayoutAd(ViewGroup layoutAd) {
        this.layoutAd = layoutAd;
        return this;
    }

    public void setLayoutAdChoice(ViewGroup layoutAdChoice) {
        this.layoutAdChoice = layoutAdChoice;
    }

    public void setLayoutAdIcon(ViewGroup layoutAdIcon) {
        this.layoutAdIcon = layoutAdIcon;
    }

    public NativeAdMediatorView setLayoutConfirm(ViewGroup layoutConfirm) {
        this.layoutConfirm = layoutConfirm;
        return this;
    }

    public void setMediaView(ViewGroup layoutAdMediaView) {
        this.layoutAdMediaView = layoutAdMediaView;
    }

}
