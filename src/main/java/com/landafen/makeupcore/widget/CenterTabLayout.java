/*
 * Lays out a horizontal row of tab views and keeps the selected tab centred in the view's width.
 * onMeasure works out contentOffset so that onLayout puts the current item's centre on centerX.
 * Later selections, from a tab click or a horizontal fling, run scrollAnimator to scroll the
 * chosen tab to the centre, and onAnimationEnd then moves that shift into every child's bounds. A
 * changed selection also switches the bottom fragment between theme and custom makeup modes and
 * applies that panel's materials through the camera fragment's presenter. Touch interception lets
 * taps reach the tabs and takes over drags past the touch slop.
 */
package com.landafen.makeupcore.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupselfie.camera.SelfieCameraBottomFragment;

import unnamed.MakeupItem;
import unnamed.ModeTracker;
import unnamed.MakeupPresenter;
import unnamed.BottomPanelListener;
import unnamed.CustomMakeupItem;
import unnamed.ThemeMakeupFragment2;
import unnamed.CustomMakeupPanel;
import unnamed.MakeupDataParser;
import unnamed.SelfieCameraFragment;
import unnamed.DensityUtils;
import unnamed.PanelType;
import unnamed.MakeupPanelController;
import unnamed.MakeupPanel2;

public class CenterTabLayout extends ViewGroup implements Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {

    /**
     * Horizontal shift added to every child's left edge in onLayout; onMeasure sets it to centre
     * the current item and keeps the previous value when that item is already centred.
     */
    public int contentOffset;
    /**
     * Set true on each animation frame rather than at start, and cleared in onAnimationEnd;
     * selectItem does nothing while it is true.
     */
    public boolean animating;
    /**
     * Centre x of the selected child, from getChildCenterX; its difference from centerX is the
     * scroll distance.
     */
    public int selectedOffset;
    public ValueAnimator scrollAnimator = ValueAnimator.ofFloat(0, 1.f);
    /**
     * Starts as half the screen width and is replaced by half the measured width in each
     * onMeasure.
     */
    public int centerX;
    public int currentItem = 0;

    public boolean touchEnabled = true;

    public interface OnItemSelectedListener {
        void onSelected(int index);
    }

    public OnItemSelectedListener itemSelectedListener;

    public CenterTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollAnimator.addUpdateListener(this);
        scrollAnimator.addListener(this);
        viewConfiguration = ViewConfiguration.get(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        downPoint = new PointF();
        centerX = DensityUtils.getScreenWidth(context) / 2;
    }

    /**
     * Adds the measured widths of the children before index to child 0's current left edge, then
     * half the child's own width; margins are not counted. Example: widths 100 and 120 with child
     * 0 at left 50 give 100 + 50 + 60 = 210 for index 1. Because it reads getLeft, the result
     * follows any shift onAnimationEnd has applied.
     */
    public final int getChildCenterX(int index) {
        View child = getChildAt(index);
        int offsetx = 0;
        for (int i = 0; i < index; i++) {
            offsetx += getChildAt(i).getMeasuredWidth();
        }
        offsetx += getChildAt(0).getLeft();
        return offsetx + child.getMeasuredWidth() / 2;
    }

    /**
     * While true, onLayout skips positioning, so the child bounds moved by onAnimationEnd are not
     * overwritten by later layout passes.
     */
    public boolean selectionPending = false;

    /**
     * 选定位置
     *
     * @param index 位置
     */
    public final void selectItem(int index) {
        selectionPending = true;

        // 如果正在 scroll(切换)不能触发
        if (!animating) {
            selectedOffset = getChildCenterX(index);
            int last = currentItem;
            currentItem = index;
            if (itemSelectedListener != null && last != index) {
                View selectedItem = getChildAt(index);
                // The listener must be a SelfieCameraBottomFragment.TabSelectedListener; its
                // fragment is updated directly here rather than through onSelected.
                SelfieCameraBottomFragment.TabSelectedListener tabListener =
                        (SelfieCameraBottomFragment.TabSelectedListener) itemSelectedListener;
                SelfieCameraBottomFragment fragment = tabListener.fragment;
                // The theme_mode_tv tab gives THEME and any other tab gives CUSTOM_MAKEUP.
                fragment.currentMode = selectedItem.getId() == R.id.theme_mode_tv
                        ? SelfieCameraBottomFragment.BottomMode.THEME
                        : SelfieCameraBottomFragment.BottomMode.CUSTOM_MAKEUP;
                fragment.themeModeTv.setFakeBoldText(
                        fragment.currentMode == SelfieCameraBottomFragment.BottomMode.THEME);
                fragment.customMakeupModeTv.setFakeBoldText(
                        fragment.currentMode == SelfieCameraBottomFragment.BottomMode.CUSTOM_MAKEUP);
                fragment.updateModeViews(fragment.currentMode, fragment.screenMode);
                SelfieCameraBottomFragment.ModeListener modeListener = fragment.listener;
                if (modeListener != null) {
                    SelfieCameraBottomFragment.BottomMode mode = fragment.currentMode;
                    // The fragment's mode listener is cast to BottomPanelListener to reach the
                    // camera fragment and its presenter.
                    BottomPanelListener panelListener = (BottomPanelListener) modeListener;
                    switch (mode) {
                        case THEME: {
                            SelfieCameraFragment cameraFragment = panelListener.cameraFragment;
                            MakeupPanel2 themePanel = cameraFragment.themePanel;
                            ThemeMakeupFragment2 themeFragment = themePanel.themeFragment;
                            // 面板未展示时先展示面板
                            if (themeFragment == null || themePanel.panelView.getVisibility() != View.VISIBLE) {
                                if (themeFragment != null) {
                                    cameraFragment.switchPanel(PanelType.THEME);
                                }
                                break;
                            }
                            MakeupPresenter presenter = cameraFragment.makeupPresenter;
                            MakeupItem item = themePanel.selectedItem;
                            // Set before the readiness check, so it holds the selected item even
                            // when null data is applied below.
                            presenter.faceLiftHolder = item;
                            if (presenter.isReady(item)) {
                                MakeupDataParser.ParseResult data = item.parseResult;
                                if (data != null) {
                                    // Only a ready item with parsed data is applied with its own
                                    // maximum face count; every other case falls through to null
                                    // data with the fixed value 3.
                                    presenter.applyMaterials(data.dataList, data.watermark, item.getMaxFaceCount());
                                    break;
                                }
                            }
                            presenter.applyMaterials(null, null, 3);
                            break;
                        }
                        case CUSTOM_MAKEUP: {
                            SelfieCameraFragment cameraFragment = panelListener.cameraFragment;
                            MakeupPanelController controller = cameraFragment.customPanelController;
                            CustomMakeupPanel customPanel = controller.makeupManager;
                            // 面板未展示时先展示面板
                            if (customPanel == null || controller.bottomPanel.getVisibility() != View.VISIBLE) {
                                if (customPanel != null) {
                                    cameraFragment.switchPanel(PanelType.PART_MATERIAL);
                                }
                                break;
                            }
                            MakeupPresenter presenter = cameraFragment.makeupPresenter;
                            CustomMakeupItem item = controller.makeupState;
                            // Custom materials apply only when a state exists, has material and
                            // has parsed data.
                            if (item != null && item.hasMaterial()) {
                                MakeupDataParser.ParseResult data = item.parseResult;
                                if (data != null) {
                                    presenter.applyMaterials(data.dataList, data.watermark, 3);
                                    break;
                                }
                            }
                            presenter.applyMaterials(null, null, 3);
                            break;
                        }
                        default:
                            break;
                    }
                    // Runs after every branch, including the ones that only switched panels.
                    ModeTracker.track(mode);
                }
            }
            // Outside the changed-index check, so re-selecting the current tab still scrolls it
            // back when it sits off centre.
            if (selectedOffset != centerX) {
                scrollAnimator.start();
            }
        }
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children need MarginLayoutParams because onMeasure and onLayout cast to that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The final scroll is reset to 0 and the same distance is added to each child's left and
        // right, so tabs stay where they appear. Example: centerX 540 and selectedOffset 700 clear
        // a scroll of 160 and move every child 160 px left.
        scrollTo(0, 0);
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            child.setLeft(child.getLeft() + centerX - selectedOffset);
            child.setRight(child.getRight() + centerX - selectedOffset);
        }
        animating = false;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        animating = true;
        float val = (Float) animation.getAnimatedValue();
        // Scrolls from 0 to selectedOffset - centerX as the value runs from 0 to 1, bringing the
        // selected centre to the middle.
        scrollTo((int) (val * (-centerX + selectedOffset)), 0);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child starts after the widths of earlier children and all their left and right
        // margins, plus its own left margin, contentOffset and left padding; tops sit under
        // padding and top margin.
        if (!selectionPending) {
            int right = 0;
            int sumHor = 0;
            for (int i = 0; i < getChildCount(); ++i) {
                View child = getChildAt(i);
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                // Example: contentOffset 350, no padding, widths 100 and 120 with margins of 10 on
                // each side place child 0 at 360–460 and child 1 at 480–600.
                int childLeft = contentOffset + right + params.leftMargin + sumHor + getPaddingLeft();
                int childTop = params.topMargin + getPaddingTop();
                int childRight = contentOffset + right + params.leftMargin + sumHor
                        + child.getMeasuredWidth() + getPaddingLeft();
                int childBottom = child.getMeasuredHeight() + params.topMargin + getPaddingTop();
                child.layout(childLeft, childTop, childRight, childBottom);
                right += child.getMeasuredWidth();
                sumHor += params.leftMargin + params.rightMargin;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int sumHorMargin = 0;
        int sumLeftMargin = 0;

        int lastRight = 0;
        // Sums margins of children 0 through currentItem, leaving lastRight as the current item's
        // right margin; currentItem must be a valid child index.
        for (int i = 0; i <= currentItem; i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int tempLeftMargin = params.leftMargin;
            int tempRightMargin = params.rightMargin;
            // 除去最后一个
            // 将当前的 rightMargin 减掉
            lastRight = tempRightMargin;
            sumHorMargin += lastRight;
            sumLeftMargin += tempLeftMargin;
        }

        // For AT_MOST the tallest child plus its vertical margins is used; padding is added unless
        // the mode is EXACTLY. Width is always the spec size.
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = 0;
            for (int i = 0; i < getChildCount(); ++i) {
                View child = getChildAt(i);
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                if (childHeight >= heightSize) {
                    heightSize = childHeight;
                }
            }
        }

        setMeasuredDimension(widthSize, heightMode == MeasureSpec.EXACTLY
                ? heightSize : heightSize + getPaddingTop() + getPaddingBottom());

        centerX = widthSize / 2;
        selectedOffset = getChildCenterX(currentItem);

        // Chosen so onLayout centres the current item: the margins before it total sumLeftMargin +
        // sumHorMargin - lastRight. Example: width 1080, the widths above, child 0 at left 0,
        // currentItem 1: selectedOffset 160, contentOffset 540 - 160 - 20 - 20 + 10 = 350,
        // centring child 1 at 540.
        if (selectedOffset != centerX) {
            contentOffset = centerX - selectedOffset + getChildAt(0).getLeft()
                    - sumLeftMargin - sumHorMargin + lastRight - getPaddingLeft();
        }
    }

    public float downX;
    public ViewConfiguration viewConfiguration;
    public GestureDetector gestureDetector;
    public PointF downPoint;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, every event is intercepted and onTouchEvent consumes it without gestures,
        // so the tabs get no clicks.
        if (touchEnabled) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // DOWN is not intercepted so a tab can still receive a click; downX is kept
                    // for the fling direction.
                    downX = event.getX();
                    downPoint.set(event.getX(), event.getY());
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(downPoint.x - event.getX());
                    float dy = Math.abs(downPoint.y - event.getY());
                    // Straight-line distance from the down point; past the scaled touch slop the
                    // gesture becomes a drag and goes to onTouchEvent.
                    double dragDis = Math.sqrt(dx * dx + dy * dy);
                    // 当移动距离小于滑动系数时，为点击
                    if (dragDis > viewConfiguration.getScaledTouchSlop()) {
                        return true;
                    } else {
                        return false;
                    }
                default:
                    return super.onInterceptTouchEvent(event);
            }
        } else {
            return true;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            gestureDetector.onTouchEvent(event);
        }
        // Always true so the rest of the gesture keeps arriving here.
        return true;
    }

    public void setDefaultItem(int position) {
        // A position at or beyond the child count falls back to 0, keeping onMeasure's index
        // valid.
        currentItem = position >= getChildCount() ? 0 : position;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Gates both interception and gesture handling.
        touchEnabled = enabled;
        super.setEnabled(enabled);
    }

    /**
     * 横向快速滑动时切换到相邻项
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // x,y的噪声，x >> y
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                // Direction comes from downX recorded at interception, not from e1: a leftward
                // swipe selects the next tab unless on the last, a rightward swipe the previous
                // unless on the first.
                if ((downX - e2.getX() > 0) && (currentItem != getChildCount() - 1)) {
                    selectItem(currentItem + 1);
                } else if ((downX - e2.getX()) < 0) {
                    if (currentItem != 0) {
                        selectItem(currentItem - 1);
                    }
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
        // Only children present at this call get a click listener, each bound to its current
        // index.
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            child.setOnClickListener(new TabClickListener(i));
        }
    }

    public final class TabClickListener implements OnClickListener {

        public int position;

        public TabClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public final void onClick(View v) {
            // 直接触发滚动
            selectItem(position);
        }
    }
}
