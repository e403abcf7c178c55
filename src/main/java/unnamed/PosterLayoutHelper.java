/*
 * Lays out a square poster inside posterLayout. It fits a 640-unit square into the layout's padded
 * width and height and resizes the layout to that square. It then adds one PosterItemView per
 * poster block and one ImageDecorationView per decoration, placing each at its rect scaled by the
 * resized size. Callers must set posterLayout, posterData, width and height before
 * resetPosterLayout. Each added view is also recorded in PendingCallbacks.INSTANCE.posterItems,
 * and each reset replaces that list with a new one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.landafen.makeupsenior.saveshare.compare.pic.MetaInfo;
import com.landafen.makeupsenior.saveshare.compare.pic.PosterLayout;

import java.util.ArrayList;
import java.util.Objects;

public final class PosterLayoutHelper {

    public PosterLayout posterLayout = null;
    public PosterData posterData = null;
    /**
     * Full size of the poster area in pixels, padding included; resetPosterLayout subtracts the
     * padding.
     */
    public int width = 0;
    public int height = 0;

    /**
     * Side lengths of the fitted square from the last reset, truncated to int.
     */
    public int posterResizedWidth = 0;
    public int posterResizedHeight = 0;

    /**
     * Ratio of the 640 source side to the fitted width, e.g. 640 / 320 = 2.0; copied into each
     * item's MetaInfo.
     */
    public float opacity;

    public static PosterLayoutHelper instance = new PosterLayoutHelper();

    public interface Callback {
        void onLayoutReady();
    }

    /**
     * Volatile, so a write on one thread is visible to readers on other threads.
     */
    public volatile boolean ready = false;
    public Callback callback = null;

    /**
     * A new poster screen waits for its own layout's size before laying out.
     */
    public final void prepare() {
        ready = false;
    }

    /*
     * 1.reset poster layout size and clear children views.
     * 2.notify child view sync with the new layout.
     * */
    public final void resetPosterLayout() {
        // Without posterLayout nothing happens, not even a view clear.
        if (posterLayout != null) {
            // The padded box inside width and height that the poster must fit into.
            RectF canvas = new RectF(posterLayout.getPaddingLeft(),
                    posterLayout.getPaddingTop(),
                    width - posterLayout
                            .getPaddingRight(),
                    height - posterLayout.getPaddingBottom());
            Objects.requireNonNull(posterData);
            float posterSize = 640;
            Objects.requireNonNull(posterData);
            RectF src = new RectF(0,
                    0, posterSize, posterSize);
            Matrix mtx = new Matrix();
            // CENTER keeps the aspect ratio, so the mapped square's side is the smaller padded
            // side; e.g. a padded 1000 by 700 box gives a 700 by 700 poster.
            mtx.setRectToRect(src, canvas, Matrix.ScaleToFit.CENTER);
            RectF dst = new RectF(src);
            mtx.mapRect(dst);
            // Only the size of the mapped rect is used, not its offset.
            posterResizedWidth = (int) dst.width();
            posterResizedHeight = (int) dst.height();
            XLog.debug("resetPosterLayout mPosterResizedWidth = " + posterResizedWidth);
            XLog.debug("resetPosterLayout mPosterResizedHeight = " + posterResizedHeight);
            // The cast requires posterLayout to hold RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams
                    layoutParams = (RelativeLayout.LayoutParams) posterLayout
                    .getLayoutParams();
            layoutParams.width = posterResizedWidth;
            layoutParams.height = posterResizedHeight;
            Objects.requireNonNull(posterData);
            opacity = posterSize / posterResizedWidth;
            posterLayout.setLayoutParams(layoutParams);

            // clear old components
            clearViews();
            // new composition will replace the old
            PendingCallbacks pending = PendingCallbacks.INSTANCE;
            Objects.requireNonNull(pending);
            pending.posterItems = new ArrayList<>();
            ((View) posterLayout.getParent()).requestLayout();
            // Each reset installs a new touch listener bound to this helper, replacing the
            // previous one.
            posterLayout.setOnTouchListener(new PosterTouchListener(this));
            ArrayList<PosterBlock> blocks = posterData.posterBlocks;
            // With no blocks, neither blocks nor decorations are added and the final requestLayout
            // is skipped.
            if(blocks != null){
                int gridBlockCount = blocks.size();
                XLog.debug("notifyLayout gridBlockCount = " + gridBlockCount);
                for (int i = 0; i < gridBlockCount; i++) {
                    PosterBlock pb = blocks.get(i);
                    PosterItemView picView = new PosterItemView(App.instance);
                    // Each block needs rect or a non-empty rects. The fallback is stored on the
                    // block, so later resets reuse it.
                    if(pb.rect == null && pb.rects != null){
                        pb.rect = pb.rects.get(0);
                    }
                    // Block corners are scaled to pixels, with one pixel added on the right and
                    // bottom; e.g. rect 0,0,0.5,0.5 on a 700 poster gives 0,0,351,351.
                    RectF src2 = new RectF(pb.rect.left * posterResizedWidth,
                            pb.rect.top * posterResizedHeight,
                            pb.rect.right * posterResizedWidth +
                                    1.0f,
                            pb.rect.bottom * posterResizedHeight +
                                    1.0f);
                    // Inset values are fractions of the block size, and the picture takes the
                    // inset rect's width and height, offset by its left and top. E.g. inset
                    // 0.1,0.1,0.9,0.9 on a 351-wide block gives a picture 280.8 wide, starting
                    // 35.1 in.
                    RectF inset = new RectF(pb.inset.left * src2.width(), pb.inset.top * src2
                            .height(), pb.inset.right * src2.width(), pb.inset.bottom * src2
                            .height());

                    XLog.debug("notifyLayout block src = " + src2 + " " + inset);
                    RectF picRect = new RectF(src2.left + inset.left, src2.top + inset.top,
                            src2.left + inset.left +
                                    inset.width(), src2.top + inset.top + inset.height());

                    XLog.debug("notifyLayout picRect = " + picRect);

                    // Sizes and margins are truncated to whole pixels.
                    int picWidth = (int) picRect.width();
                    int picHeight = (int) picRect.height();
                    RelativeLayout.LayoutParams params = new RelativeLayout
                            .LayoutParams(picWidth, picHeight);
                    params.leftMargin = (int) picRect.left;
                    params.topMargin = (int) picRect.top;
                    PosterItemListener itemListener = new PosterItemListener(this);
                    Objects.requireNonNull(posterLayout);
                    picView.setListener(itemListener);
                    MetaInfo metaInfo = new MetaInfo();
                    // Only the first two blocks get a MetaInfo type, 0 and 1; later blocks keep
                    // MetaInfo's default.
                    if (i == 0){
                        metaInfo.type = 0;
                    }else if (i == 1){
                        metaInfo.type = 1;
                    }
                    metaInfo.bounds = new RectF(picRect);
                    metaInfo.opacity = opacity;
                    metaInfo.mirrored = true;
                    picView.setMetaInfo(metaInfo);
                    // The tag holds the block index.
                    picView.setTag(i);
                    picView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    // Views enter posterItems in the order they are added: blocks first, then
                    // decorations.
                    PendingCallbacks.INSTANCE.posterItems.add(picView);
                    posterLayout.addView(picView, params);
                }


                // start: add decoration to poster.
                ArrayList<ImageDecoration> dcs = posterData.getImageDecorations();
                // getImageDecorations must return a non-null list here.
                int imageDecorationCount = dcs.size();
                XLog.debug("notifyLayout imageDecorationCount = " + imageDecorationCount);
                for (int i = 0; i < imageDecorationCount; i++) {
                    ImageDecoration dc = dcs.get(i);

                    // Same rect fallback as for blocks.
                    if(dc.rect == null && dc.rects != null){
                        dc.rect = dc.rects.get(0);
                    }

                    RectF src2 = new RectF(dc.rect.left * posterResizedWidth, dc.rect.top *
                            posterResizedHeight,
                            dc.rect.right * posterResizedWidth,
                            dc.rect.bottom * posterResizedHeight);
                    XLog.debug("notifyLayout decoration src = " + src2);

                    // Decorations add the extra pixel to the size rather than to the right and
                    // bottom edges; these locals hide the width and height fields.
                    int width = (int) (src2.width() + 1.0f);
                    int height = (int) (src2.height() + 1.0f);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                            height);
                    params.leftMargin = (int) src2.left;
                    params.topMargin = (int) src2.top;

                    View deco = new ImageDecorationView(App.instance);
                    // Decoded from dc.resId on every reset. An invalid bitmap leaves the view
                    // without a background, but the view is still added.
                    Bitmap bitmap =  BitmapFactory.decodeResource(posterLayout.getResources(), dc.resId);
                    if(BitmapUtils.isBitmapValid(bitmap)){
                        deco.setBackgroundDrawable(new BitmapDrawable(posterLayout.getResources(), bitmap));
                    }
                    ((ArrayList) PendingCallbacks.INSTANCE.posterItems).add(deco);
                    posterLayout.addView(deco, params);
                }
                // end: add decoration

                posterLayout.requestLayout();
            }
        }
    }

    /**
     * posterItems is not cleared here.
     */
    public final void clearViews() {
        // Removes only the child views; without posterLayout it does nothing.
        if (posterLayout != null) {
            posterLayout.removeAllViews();
        }
    }
}
