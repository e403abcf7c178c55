/*
 * Bottom action bar of the save screen. Its four buttons only forward clicks to an
 * OnBottomActionListener, while their look depends on one aspect check of the bitmap in
 * SaveSession. onViewCreated runs that check once and styles the buttons for a full-screen or
 * framed image. setEnableSound and setSaveState later swap drawables or image levels using the
 * same isFull result. The volume button is visible only for video sessions.
 */
package com.renvozo.makeupselfie.save;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.renvozo.makeupcore.widget.text.MagicTextView;
import com.renvozo.ratiorelativelayout.R;

public class BottomActionFragment extends Fragment {

    private OnBottomActionListener listener;

    private ImageView saveImageButton;
    private MagicTextView volumeButton;

    /**
     * Defaults to true, matching the case of no usable bitmap; checkImageFull overwrites it in
     * onViewCreated.
     */
    private boolean isFull = true;
    /**
     * Kept here so that setEnableSound, if called before the view exists, still takes effect when
     * onViewCreated applies it.
     */
    private boolean isEnableSound = true;


    private void checkImageFull() {
        Bitmap bitmap = SaveSession.getInstance().getBitmap();
        // A missing or recycled bitmap is treated as full screen.
        if (bitmap == null || bitmap.isRecycled()) {
            isFull = true;
        } else {
            // Images taller than 3:4 are shown full screen
            float rate = 1.0f * bitmap.getHeight() / bitmap.getWidth();
            // Full means height/width above 4/3. For example, 1080x1920 gives 1.78 and is full,
            // while 1080x1440 gives exactly 1.333 and is not.
            isFull = !(rate <= 4f / 3f);
        }
    }

    private boolean isVideo() {
        return SaveSession.getInstance().isVideo();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.landafen.beautymakeup.selfiecamera.R.layout.selfie_camera_save_tool_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the buttons are styled, since every style choice below reads isFull.
        checkImageFull();
        saveImageButton = (ImageView) view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.selfie_camera_share_save_iv);
        saveImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        MagicTextView cancelButton = (MagicTextView) view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.selfie_camera_share_cancel_iv);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        MagicTextView shareButton = (MagicTextView) view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.selfie_camera_share_share_iv);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onShare();
                }
            }
        });
        volumeButton = (MagicTextView) view.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.selfie_camera_share_voice_iv);
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onActionVolume();
                }
            }
        });
        // The full-screen layout gets white stroked text and the save_video icons; the framed
        // layout gets black text without stroke and the selector icons.
        if (isFull) {
            cancelButton.setCompoundDrawablesWithIntrinsicBounds(0, com.landafen.beautymakeup.selfiecamera.R.drawable.save_video_vector_ic_back, 0, 0);
            cancelButton.setShowStroke(true);
            cancelButton.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.white));
            shareButton.setCompoundDrawablesWithIntrinsicBounds(0, com.landafen.beautymakeup.selfiecamera.R.drawable.save_video_vector_ic_share, 0, 0);
            shareButton.setShowStroke(true);
            shareButton.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.white));
            volumeButton.setShowStroke(true);
            volumeButton.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.white));
            // Level 0 is the idle full-screen state; setSaveState uses the same level scheme.
            saveImageButton.setImageLevel(0);
        } else {
            cancelButton.setCompoundDrawablesWithIntrinsicBounds(0, com.landafen.beautymakeup.selfiecamera.R.drawable.selfie_camera_save_back_sel, 0, 0);
            cancelButton.setShowStroke(false);
            cancelButton.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.black));
            shareButton.setShowStroke(false);
            shareButton.setCompoundDrawablesWithIntrinsicBounds(0, com.landafen.beautymakeup.selfiecamera.R.drawable.selfie_camera_save_share_sel, 0, 0);
            shareButton.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.black));
            volumeButton.setShowStroke(false);
            volumeButton.setTextColor(getResources().getColor(com.landafen.beautymakeup.selfiecamera.R.color.black));
            saveImageButton.setImageLevel(1);
        }
        // Applies the stored sound flag now that volumeButton exists, choosing the icon set by
        // isFull.
        setVolumeButtonStyle(isEnableSound);
        volumeButton.setVisibility(isVideo() ? View.VISIBLE : View.GONE);
    }

    public void setEnableSound(boolean isEnable) {
        isEnableSound = isEnable;
        // Before onViewCreated there is no button, so only the flag is stored and it is applied
        // later.
        if (volumeButton != null) {
            setVolumeButtonStyle(isEnableSound);
        }
    }

    /**
     * Picks one of four icons from two flags: sound on or off, and full or framed.
     */
    private void setVolumeButtonStyle(final boolean isEnable) {
        int drawable;
        if (isEnable) {
            if (isFull) {
                drawable = com.landafen.beautymakeup.selfiecamera.R.drawable.save_video_vector_ic_on;
            } else {
                drawable = com.landafen.beautymakeup.selfiecamera.R.drawable.selfie_camera_save_voi_open_sel;
            }
        } else {
            if (isFull) {
                drawable = com.landafen.beautymakeup.selfiecamera.R.drawable.save_video_vector_ic_off;
            } else {
                drawable = com.landafen.beautymakeup.selfiecamera.R.drawable.selfie_camera_save_voi_close_sel;
            }
        }
        volumeButton.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
    }

    public void setOnBottomActionListener(OnBottomActionListener listener) {
        this.listener = listener;
    }

    /**
     * Image levels are 0 full idle, 1 framed idle, 2 full saving and 3 framed saving; for example,
     * saving a framed image sets level 3. Calls made before the view exists do nothing.
     */
    public void setSaveState(final boolean isSaving) {
        if (saveImageButton != null) {
            int index = 0;
            if (isSaving) {
                if (isFull) {
                    index = 2;
                } else {
                    index = 3;
                }
            } else {
                if (isFull) {
                    index = 0;
                } else {
                    index = 1;
                }
            }
            saveImageButton.setImageLevel(index);
        }
    }

    public void setVolumeButtonVisible(final boolean isVisible) {
        // Ignored until the view is created; onViewCreated sets the visibility from isVideo by
        // itself.
        if (volumeButton != null) {
            volumeButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnBottomActionListener {
        void onSave();

        void onShare();

        void onBack();

        void onActionVolume();
    }
}
