/*
 * Shows short text messages through one shared Toast whose custom view is inflated once with the
 * application instance. The public static show methods resolve string resources, pick a gravity
 * and offset, and all go through showToast, which rewrites the message on that Toast and shows it
 * again. dismiss cancels that same Toast. Exceptions in setup or display are caught and printed
 * rather than thrown.
 */
package com.landafen.makeupcore.widget.toast;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.App;
import unnamed.DensityUtils;

/**
 * 通用toast
 */
public class ToastHelper {
    private Toast toast;
    private View contentView;
    private TextView titleText, messageText;

    /**
     * Holder class: the JVM creates INSTANCE once, on first access from getInstance, without
     * explicit locking.
     */
    public static final class InstanceHolder {
        public static final ToastHelper INSTANCE = new ToastHelper();
    }

    private ToastHelper() {
        try {
            // toast is always null inside the constructor, so the view and Toast are always built
            // here; if inflation throws, the fields stay null and later showToast calls only print
            // the exception.
            if (toast == null) {
                contentView = LayoutInflater.from(App.instance).inflate(R.layout.common_toast_layout, null);
                messageText = contentView.findViewById(R.id.toast_text);
                titleText = contentView.findViewById(R.id.toast_title);
                toast = new Toast(App.instance);
                toast.setView(contentView);
            }
            if (titleText != null)  titleText.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static ToastHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static String getStringRes(int strId) {
        return App.instance.getString(strId);
    }

    public static void show(String text) {
        showToast(text, Gravity.CENTER, 0, 0);
    }

    public static void show(int strId) {
        String text = getStringRes(strId);
        show(text);
    }

    public static void show(String text, int yOffset) {
        showToast(text, Gravity.TOP, 0, yOffset);
    }

    public static void show(int strId, int yOffset) {
        String text = getStringRes(strId);
        show(text, yOffset);
    }

    /**
     * Default bottom offset is 40.0F converted by DensityUtils.dpToPxInt.
     */
    public static void showBottom(String text){
        showBottom(text, DensityUtils.dpToPxInt(App.instance, 40.0F));
    }

    public static void showBottom(int strId){
        String text = getStringRes(strId);
        showBottom(text);
    }

    public static void showBottom(String text, int yOffset) {
        showToast(text, Gravity.BOTTOM, 0, yOffset);
    }

    public static void dismiss(){
        try {
            if (getInstance().toast != null){
                getInstance().toast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showToast(String text, int gravity, int xOffset, int yOffset) {
        try {
            ToastHelper toastHelper = getInstance();
            if (toastHelper.titleText != null) {
                toastHelper.titleText.setVisibility(View.GONE);
            }
            // Because the view is shared, setting its text also changes a toast that is still on
            // screen.
            toastHelper.messageText.setText(text);
            toastHelper.toast.setGravity(gravity, xOffset, yOffset);
            toastHelper.toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
