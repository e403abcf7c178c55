/*
 * Toolbar fragment of the share screen, with save, cancel, share and sound buttons. Every click
 * handler reaches the host activity by casting listener to ToolActionHandler. Save and share
 * either start a fresh save through the activity's resource fragment, setting pendingShare so that
 * SaveResourceFragment.onFileSaved knows what follows, or act directly on a file already saved
 * when the capture has no audio. The capture's aspect ratio picks portrait or non-portrait
 * drawables and colours for every button.
 */
package com.landafen.makeupselfie.save;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.text.MagicTextView;

import unnamed.ActivityUtils;
import unnamed.CaptureResultHolder;
import unnamed.SavePathProvider;

public class SaveToolFragment extends Fragment {

    public ToolListener listener;
    /**
     * Selects the drawable set and text colours. It stays true if reading the capture bitmap
     * throws.
     */
    public boolean isPortrait = true;
    /**
     * Copy of the activity's sound flag, written by the voice click handler and read when the view
     * is built.
     */
    public boolean soundOn = true;
    public ImageView saveImageView;
    public MagicTextView voiceView;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        saveImageView = (ImageView) view.findViewById(R.id.selfie_camera_share_save_iv);

        try {
            Bitmap bitmap = CaptureResultHolder.ResultWrapper.current.getBitmap();
            // Portrait when the bitmap is null or recycled, or when height/width exceeds 4/3. For
            // example, 1080x1920 gives 1.78, which is portrait, while 1080x1440 gives exactly
            // 1.33, which is not.
            isPortrait = bitmap == null || bitmap.isRecycled() || !(bitmap.getHeight() * 1.0f
                    / bitmap.getWidth() <= 4.0f / 3.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        saveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ToolActionHandler handler = (ToolActionHandler) listener;
                    // A new save runs when the capture has audio or no saved file exists yet.
                    // Otherwise the existing image goes straight to the save-click flow.
                    if (handler.activity.isPaidUser() || !SelfieCameraShareActivity.hasSavedFile(handler.activity)) {
                        // Permission counts as granted when checkSelfPermission returns
                        // defaultFlag (0). Without it, only a toast is shown and nothing is saved.
                        boolean hasPermission = SelfieCameraShareActivity.defaultFlag
                                == ContextCompat.checkSelfPermission(handler.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasPermission) {
                            // When no save path is available, the click does nothing.
                            if (SavePathProvider.isAvailable()) {
                                if (handler.activity.resourceFragment != null) {
                                    // false tells onFileSaved to run the save-click flow, not
                                    // sharing, once saving finishes.
                                    handler.activity.pendingShare = false;
                                    handler.activity.resourceFragment.startSaving();
                                }
                            }
                        } else {
                            Toast.makeText(handler.activity,
                                    R.string.permission_alert_message, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        SelfieCameraShareActivity.onSaveImageClick(handler.activity);
                    }
                }
            }
        });

        MagicTextView cancelView = (MagicTextView) view.findViewById(R.id.selfie_camera_share_cancel_iv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ToolActionHandler handler = (ToolActionHandler) listener;
                    // The activity is finished first, then ActivityUtils.afterFinish is called
                    // with it.
                    handler.activity.finish();
                    ActivityUtils.afterFinish(handler.activity);
                }
            }
        });

        MagicTextView shareView = (MagicTextView) view.findViewById(R.id.selfie_camera_share_share_iv);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ToolActionHandler handler = (ToolActionHandler) listener;
                    // Uses the same gating as the save button: save anew for audio captures or
                    // when no file exists yet.
                    if (handler.activity.isPaidUser() || !SelfieCameraShareActivity.hasSavedFile(handler.activity)) {
                        boolean hasPermission = SelfieCameraShareActivity.defaultFlag
                                == ContextCompat.checkSelfPermission(handler.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasPermission) {
                            if (SavePathProvider.isAvailable()) {
                                SaveResourceFragment fragment = ((ToolActionHandler) listener)
                                        .activity.resourceFragment;
                                if (fragment != null) {
                                    // true makes onFileSaved store the saved path in the activity
                                    // and share it.
                                    handler.activity.pendingShare = true;
                                    fragment.startSaving();
                                }
                            }
                        } else {
                            Toast.makeText(handler.activity,
                                    R.string.permission_alert_message, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        // An image already on disk is shared without saving again.
                        SelfieCameraShareActivity.shareImage(handler.activity);
                    }
                }
            }
        });

        voiceView = (MagicTextView) view.findViewById(R.id.selfie_camera_share_voice_iv);
        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ToolActionHandler handler = (ToolActionHandler) listener;
                    // The activity holds the master sound flag. It is flipped first, then copied
                    // to this fragment's flag, the icon and the resource fragment so all three
                    // agree.
                    handler.activity.soundOn = !handler.activity.soundOn;
                    if (handler.activity.toolFragment != null) {
                        handler.activity.toolFragment.soundOn = handler.activity.soundOn;
                        if (handler.activity.toolFragment.voiceView != null) {
                            // updateVoiceIcon writes to voiceView, so it runs only when that view
                            // exists.
                            handler.activity.toolFragment.updateVoiceIcon(handler.activity.soundOn);
                        }
                    }
                    if (handler.activity.resourceFragment != null) {
                        handler.activity.resourceFragment.setSoundOn(handler.activity.soundOn);
                    }
                }
            }
        });
        // Portrait uses stroked white text with vector icons; otherwise black unstroked text with
        // selector drawables.
        if (isPortrait) {
            cancelView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.save_video_vector_ic_back, 0, 0);
            cancelView.setShowStroke(true);
            cancelView.setTextColor(getResources().getColor(R.color.white));

            shareView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.save_video_vector_ic_share, 0, 0);
            shareView.setShowStroke(true);
            shareView.setTextColor(getResources().getColor(R.color.white));

            voiceView.setShowStroke(true);
            voiceView.setTextColor(getResources().getColor(R.color.white));

            // Image levels 0 and 1 pick the unsaved save icon per orientation; showSavedAndExit
            // later switches to 2 or 3.
            saveImageView.setImageLevel(0);
        } else {
            cancelView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selfie_camera_save_back_sel, 0, 0);
            cancelView.setShowStroke(false);
            cancelView.setTextColor(getResources().getColor(R.color.black));

            shareView.setShowStroke(false);
            shareView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selfie_camera_save_share_sel, 0, 0);
            shareView.setTextColor(getResources().getColor(R.color.black));

            voiceView.setShowStroke(false);
            voiceView.setTextColor(getResources().getColor(R.color.black));

            saveImageView.setImageLevel(1);
        }

        updateVoiceIcon(soundOn);
        // The voice button is visible only when the capture has audio, which is the same test as
        // the activity's isPaidUser.
        voiceView.setVisibility(CaptureResultHolder.ResultWrapper.current.hasAudio() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.selfie_camera_save_tool_fragment, container, false);
    }


    public interface ToolListener {

    }

    /**
     * Picks the on or off icon from the sound flag, in the drawable set matching isPortrait.
     * voiceView must already be assigned in onViewCreated.
     */
    public final void updateVoiceIcon(boolean soundOn) {
        int iconResId;
        if (soundOn) {
            iconResId = isPortrait
                    ? R.drawable.save_video_vector_ic_on
                    : R.drawable.selfie_camera_save_voi_open_sel;
        } else {
            iconResId = isPortrait
                    ? R.drawable.save_video_vector_ic_off
                    : R.drawable.selfie_camera_save_voi_close_sel;
        }
        voiceView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
    }
}
