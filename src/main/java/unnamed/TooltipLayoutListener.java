/*
 * Reads the animation, context, text and display settings from a ResourceCleaner and hands a
 * delayed message back to the TooltipManager, with the ResourceCleaner attached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * Runs once the view's global layout is done: starts the show animation,
 * announces the text for accessibility and schedules the follow-up message.
 */
public final class TooltipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final TooltipManager tooltip;
    public final View anchorView;
    public final ResourceCleaner config;

    public TooltipLayoutListener(TooltipManager tool, View view, ResourceCleaner config1) {
        tooltip = tool;
        anchorView = view;
        config = config1;
    }


    @Override
    public final void onGlobalLayout()
    {
        // Because the listener removes itself first, later layout passes never run this again, and
        // the removal happens even when there is no animation.
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (config.getAnimation() != null) {
            anchorView.startAnimation(config.getAnimation());
            Context mContext = config.context;
            CharSequence tooltipText = config.text;
            AccessibilityManager accessibilityManager = null;
            //用来获取设备的无障碍辅助功能信息
            if (mContext != null) {
                accessibilityManager = (AccessibilityManager) mContext.getSystemService("accessibility");
            }
            // accessibilityManager can only be non-null when mContext is set, so mContext cannot
            // be null inside this block.
            if (accessibilityManager != null && accessibilityManager.isEnabled())
            {
                AccessibilityEvent event = AccessibilityEvent.obtain('\u4000');
                // 设置事件通知的文本
                event.getText().add(tooltipText);
                // 设置事件源的组件名
                event.setClassName(TooltipManager.class.getName());
                // 设置事件源的包名
                event.setPackageName(mContext.getPackageName());
                // 发送事件
                accessibilityManager.sendAccessibilityEvent(event);
            }

            // A duration of -1 means no message is scheduled. Otherwise the delay also covers the
            // animation: a 3000 ms display plus a 300 ms animation gives 3300 ms.
            if (-1L != config.getDisplaySettings().duration)
            {
                TooltipManager tool = tooltip;
                ResourceCleaner config1 = config;
                long l = config.getDisplaySettings().duration + config.getAnimation().getDuration();
                tool.scheduleMessage(config1, -1040155167, l);
            }
        }
    }
}
