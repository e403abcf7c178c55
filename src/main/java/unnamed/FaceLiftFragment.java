/*
 * Shows a horizontal list of face-adjust types behind a reset header, plus a remove-spots toggle.
 * onCreate loads stored values and the spots setting. onViewCreated builds the list, restores the
 * last selected type from CameraPrefs and pushes every value to the camera through applyValue.
 * Selecting a row saves the selection, highlights it and moves the progress bar. The adapter reads
 * selectedType and beautyState, so both must be set before rows are bound.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.IconFontView;
import com.landafen.makeupcore.widget.loadmore.HeaderFooterRecyclerView;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Panel of face-adjust beauty types behind a reset header. Per-type values live in beautyState,
 * indexed by BeautyType ordinal. They reach the camera through listener, and onDestroy writes back
 * only the changed ones.
 */
public class FaceLiftFragment extends BaseFragment {
    public static final int ZERO_VALUE = 0;
    public FaceLiftListener listener;
    public HeaderFooterRecyclerView recyclerView;
    public MTLinearLayoutManager layoutManager;
    public FaceLiftAdapter adapter;
    /**
     * The order shown in the list, which differs from the order values are loaded in onCreate.
     */
    public ArrayList faceTypes;
    /**
     * The highlighted row. bindData compares each row against it.
     */
    public BeautyType selectedType;
    public BeautyState beautyState;
    public IconFontView resetIcon;
    public TextView resetText;
    /**
     * Gates the reset dialog, and is kept in step with the header views by setResetEnabled.
     */
    public boolean resetEnabled;
    public boolean removeSpotsEnabled;
    public BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    /**
     * Cleared each time the reset dialog opens.
     */
    public boolean resetPending;

    public FaceLiftFragment() {
        itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(int i) {
                // A click that isFastClick(300) flags as too quick is dropped.
                if (!BaseActivity.isFastClick(300)) {
                    // Position 0 holds the reset header, so list items start at 1
                    BeautyType type = (BeautyType) faceTypes.get(i - 1);
                    // Tapping the row that is already selected does nothing.
                    if (type != null && type != selectedType) {
                        // The ordinal is saved so onViewCreated can restore this selection next
                        // time.
                        CameraPrefs.putInt("MAKEUP_CAMERA", "BEAUTY_PANEL_FACE_LIFT_PART", type.ordinal());
                        RecyclerScrollHelper.scrollNear(layoutManager, FaceLiftFragment.this.recyclerView, i);
                        if (selectedType != null) {
                            // The previously selected row is rebound first, so its highlight is
                            // cleared.
                            int indexOf = faceTypes.indexOf(selectedType);
                            if (indexOf != -1) {
                                adapter.notifyItemChanged(indexOf);
                            }
                        }
                        // selectedType must change before the new row is rebound, because
                        // bindData compares each row against it.
                        selectedType = type;
                        int indexOf2 = faceTypes.indexOf(type);
                        if (indexOf2 != -1) {
                            adapter.notifyItemChanged(indexOf2);
                        }
                        // type decides which type's later changes in applyValue also move
                        // the progress bar.
                        beautyState.type = type;
                        if (listener != null) {
                            // The progress bar shows the stored value of the new type, but only
                            // while the beauty tab is checked.
                            int value = beautyState.values[type.ordinal()];
                            MakeupPanel beautyPanel = ((BeautyPanelListener) FaceLiftFragment.this.listener).beautyPanel;
                            if (beautyPanel.beautyChecked) {
                                beautyPanel.updateProgress(value);
                            }
                        }
                        HashMap<String, Object> statisticsMap = new HashMap<>(1);
                        statisticsMap.put("美颜", type.getStatisticsValue());
                        ModeType modeType = ModeType.ACTION;
                    }
                }
            }
        };
        resetPending = false;
    }

    public final void setResetEnabled(boolean z) {
        this.resetEnabled = z;
        // The icon and text are enabled together so the header never looks half active.
        this.resetIcon.setEnabled(z);
        this.resetText.setEnabled(this.resetEnabled);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BeautyType.initCache();
        // The array has one slot per BeautyType. Types not set below keep 0.
        int[] iArr = new int[BeautyType.values().length];
        iArr[BeautyType.SMOOTH.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.SMOOTH);
        iArr[BeautyType.WHITEN.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.WHITEN);
        iArr[BeautyType.BIG_EYE.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.BIG_EYE);
        iArr[BeautyType.THIN_FACE.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.THIN_FACE);
        iArr[BeautyType.CHIN.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.CHIN);
        iArr[BeautyType.NOSE.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.NOSE);
        iArr[BeautyType.MOUTH.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.MOUTH);
        iArr[BeautyType.EYE_DISTANCE.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.EYE_DISTANCE);
        iArr[BeautyType.SMALL_FACE.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.SMALL_FACE);
        iArr[BeautyType.NARROW_FACE.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.NARROW_FACE);
        iArr[BeautyType.HAIR_LINE.ordinal()] = MakeupUtils.getBeautyValue(BeautyType.HAIR_LINE);
        this.beautyState = new BeautyState(iArr);
        // Read here for the fragment's state; onViewCreated reads the same key again to draw the
        // toggle.
        this.removeSpotsEnabled = CameraPrefs.getBoolean("SELFIE_CAMERA", "BEAUTY_REMOVE_SPOTS_ENABLE", false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BeautyState beautyState = this.beautyState;
        int[] iArr = beautyState.values;
        boolean[] zArr = beautyState.changed;
        // Only entries flagged in changed are written back. changed must be at least as long as
        // values.
        for (int i = 0; i < iArr.length; i++) {
            if (zArr[i]) {
                int i2 = iArr[i];
                // The index is mapped back to a type through values(), which relies on values
                // being indexed by ordinal.
                MakeupUtils.saveBeautyValue(BeautyType.values()[i], i2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        boolean z = CameraPrefs.getBoolean("SELFIE_CAMERA", "BEAUTY_REMOVE_SPOTS_ENABLE", false);
        View findViewById = view.findViewById(R.id.real_time_beauty_spots_cb);
        // The toggle's selected state and its highlight background both come from the same stored
        // setting.
        findViewById.setSelected(z);
        ((IconFontView) findViewById.findViewById(R.id.selfie_beauty_item_icfv)).setText(R.string.icon_selfie_beauty_spots);
        ((TextView) findViewById.findViewById(R.id.beauty_item_tv)).setText(R.string.selfie_camera_beauty_remove_spot_text);
        findViewById.findViewById(R.id.selfie_beauty_item_bg_select_civ).setVisibility(z ? View.VISIBLE : View.GONE);
        findViewById.setOnClickListener(new SpotsClickListener(this));
        this.recyclerView = (HeaderFooterRecyclerView) view.findViewById(R.id.selfie_beauty_rv);
        MTLinearLayoutManager mTLinearLayoutManager = new MTLinearLayoutManager(getContext(), 0);
        this.layoutManager = mTLinearLayoutManager;
        mTLinearLayoutManager.flingSpeed = 200.0f;
        this.recyclerView.setLayoutManager(mTLinearLayoutManager);
        ((androidx.recyclerview.widget.SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Clicks map through this order, so reordering it changes which type each row controls.
        ArrayList arrayList = new ArrayList();
        arrayList.add(BeautyType.SMOOTH);
        arrayList.add(BeautyType.WHITEN);
        arrayList.add(BeautyType.BIG_EYE);
        arrayList.add(BeautyType.EYE_DISTANCE);
        arrayList.add(BeautyType.THIN_FACE);
        arrayList.add(BeautyType.SMALL_FACE);
        arrayList.add(BeautyType.NARROW_FACE);
        arrayList.add(BeautyType.CHIN);
        arrayList.add(BeautyType.NOSE);
        arrayList.add(BeautyType.MOUTH);
        arrayList.add(BeautyType.HAIR_LINE);
        this.faceTypes = arrayList;
        this.adapter = new FaceLiftAdapter(arrayList);
        this.adapter.itemClickListener = this.itemClickListener;
        this.recyclerView.setAdapter(this.adapter);
        // The header uses the same item layout as the rows, so it reuses their icon and text ids.
        View inflate = getLayoutInflater().inflate(R.layout.selfie_beauty_item, this.recyclerView, false);
        this.resetIcon = (IconFontView) inflate.findViewById(R.id.selfie_beauty_item_icfv);
        this.resetIcon.setText(R.string.icon_selfie_beauty_reset);
        this.resetText = (TextView) inflate.findViewById(R.id.beauty_item_tv);
        this.resetText.setText(R.string.beauty_reset);
        // Reset starts enabled only when some value differs from its default.
        setResetEnabled(!this.beautyState.isDefault());
        this.recyclerView.addHeaderView(inflate);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog is shown only when reset is enabled and the activity is still alive
                // and not finishing.
                if (resetEnabled && getActivity() != null && !getActivity().isFinishing()) {
                    resetPending = false;
                    MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
                    builder.setMessageRes(R.string.beauty_reset_dialog_msg);
                    builder.setPositiveButton(getActivity().getString(R.string.sure), new ResetConfirmListener(FaceLiftFragment.this));
                    builder.negativeText = getActivity().getString(R.string.cancel);
                    // With no listener, the negative button only closes the dialog.
                    builder.negativeListener = null;
                    builder.cancelableOutside = true;
                    builder.dismissListener = new HostDialog(FaceLiftFragment.this);
                    builder.create().show();
                }
            }
        });
        // The saved value is an ordinal indexed into values(), and the default is SMOOTH.
        this.selectedType = BeautyType.values()[CameraPrefs.getInt("MAKEUP_CAMERA", "BEAUTY_PANEL_FACE_LIFT_PART", BeautyType.SMOOTH.ordinal())];
        this.beautyState.type = this.selectedType;
        int indexOf = this.faceTypes.indexOf(this.selectedType);
        // Index 0 is already in view, and -1 means the type is not listed, so neither one scrolls.
        // Example: HAIR_LINE at index 10 scrolls to 10.
        if (indexOf > 0) {
            this.recyclerView.scrollToPosition(indexOf);
        }
        // Every type is applied, including any that are not in the list. Nothing reaches the
        // camera while listener is null.
        for (BeautyType type : BeautyType.values()) {
            applyValue(type, this.beautyState.getValue(type));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.selfie_beauty_fragment, viewGroup, false);
    }

    /**
     * A center-start type is at its default at 50, and every other type at 0. Example: a
     * center-start type at 0 is not default, so its badge shows.
     */
    public final boolean isDefaultValue(BeautyType beautyType, int i) {
        if (beautyType.isCenterStart()) {
            return i == 50;
        }
        return i == 0;
    }

    public final void applyValue(BeautyType beautyType, int i) {
        FaceLiftListener faceLiftListener = this.listener;
        if (faceLiftListener != null) {
            // The value is divided by 100, so 60 becomes 0.6. SMOOTH further scales this by 0.8,
            // giving 0.48 blur alpha.
            float f = ((float) i) / 100.0f;
            if (beautyType == BeautyType.SMOOTH) {
                BaseCameraFragment baseCameraFragment = ((CameraHost) ((BeautyPanelListener) faceLiftListener).beautyPanel.callback).cameraFragment;
                String str = SelfieCameraFragment.TAG;
                baseCameraFragment.effectController.filterController.setAlpha(BeautyFilterType.BLUR, f * 0.8f);
            } else if (beautyType == BeautyType.WHITEN) {
                BaseCameraFragment baseCameraFragment2 = ((CameraHost) ((BeautyPanelListener) faceLiftListener).beautyPanel.callback).cameraFragment;
                String str2 = SelfieCameraFragment.TAG;
                baseCameraFragment2.effectController.filterController.setAlpha(BeautyFilterType.FACE_COLOR, f);
            } else {
                ((CameraHost) ((BeautyPanelListener) faceLiftListener).beautyPanel.callback).cameraFragment.makeupPresenter.adjustFaceLift2(beautyType, f);
            }
            // Only the type shown in the panel moves the progress bar, and only while the beauty
            // tab is checked.
            if (beautyType == this.beautyState.type) {
                MakeupPanel beautyPanel = ((BeautyPanelListener) this.listener).beautyPanel;
                if (beautyPanel.beautyChecked) {
                    beautyPanel.updateProgress(i);
                }
            }
        }
    }

    public final class FaceLiftAdapter extends BaseRecyclerAdapter {
        @Override
        public final void bindData(ItemHolder itemHolder, int i, Object obj) {
            BeautyType beautyType2 = (BeautyType) obj;
            boolean z = beautyType2 == selectedType;
            IconFontView iconFontView = (IconFontView) itemHolder.findViewById(R.id.selfie_beauty_item_icfv);
            iconFontView.setText(beautyType2.getIconStrId());
            ((TextView) itemHolder.findViewById(R.id.beauty_item_tv)).setText(beautyType2.getStrId());
            // The selection background and the icon's selected state follow the same test.
            itemHolder.findViewById(R.id.selfie_beauty_item_bg_select_civ).setVisibility(z ? View.VISIBLE : View.GONE);
            iconFontView.setSelected(z);
            updateNewBadge(itemHolder, beautyType2);
        }

        public FaceLiftAdapter(List<BeautyType> list) {
            super(list);
        }

        public final void updateNewBadge(ItemHolder itemHolder, BeautyType beautyType) {
            // The badge is shown when the value differs from its default. INVISIBLE keeps the
            // badge's space in the layout.
            int value = beautyState.values[beautyType.ordinal()];
            ((ImageView) itemHolder.findViewById(R.id.selfie_beauty_change_new_iv)).setVisibility(isDefaultValue(beautyType, value) ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.selfie_beauty_item;
        }

        @Override
        public final void bindItemWithPayloads(ItemHolder itemHolder, int i, Object obj, List list) {
            BeautyType beautyType = (BeautyType) obj;
            for (Object payload : list) {
                if (payload.equals("UPDATE_FLAG_VIEW")) {
                    updateNewBadge(itemHolder, beautyType);
                }
            }
        }
    }

    /**
     * Implementations are cast to BeautyPanelListener wherever this fragment uses the listener.
     */
    public interface FaceLiftListener {
    }
}
