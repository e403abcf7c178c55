/*
 * Drives a bottom makeup panel and keeps three things in step: part selection state on the
 * MakeupPart3 and AdditionalPartType values, makeupState (the makeup sent to MakeupListener), and
 * the action button. Applying a saved concrete, picking a part material, picking an additional
 * part, or cleaning each update these, then usually notify the listener. The save click handler
 * uses the button's selected state to choose between deleting the selected concrete and saving the
 * current makeup under a suggested numeric name. View fields and makeupManager are used without
 * null checks, so they must be assigned before any method here runs.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.IconFontView;
import com.landafen.makeupcore.widget.toast.ToastHelper;
import com.landafen.makeupselfie.camera.material.widget.MaterialNameEditText;

import java.util.List;

public final class MakeupPanelController {

  public static final String TAG = LogTagBuilder.build(MakeupPanelController.class, new StringBuilder("Debug_"));

  public Activity activity;
  public MakeupListener listener;
  /**
   * Holds a concrete, a mouth type, materials per part and a last selection; this same object is
   * passed to every listener call.
   */
  public CustomMakeupItem makeupState = new CustomMakeupItem();
  /**
   * Rebuilt from a concrete's config list in applyConcreteMakeup, and updated for a single
   * additional part in applyPartSelection.
   */
  public MakeupState undoState = new MakeupState();
  public LayoutResolver layoutResolver = new LayoutResolver();
  /**
   * Its selected material drives the alpha seek bar in refreshAlphaSeekBar; when it is null the
   * bar is hidden.
   */
  public MakeupPart3 currentPart;
  public Animation slideInAnimation;
  public Animation slideOutAnimation;
  public MessageDialog saveDialog;
  public MessageDialog deleteDialog;

  public ViewGroup bottomPanel;
  public RecyclerView materialList;
  public IconFontView actionIcon;
  public TextView actionButton;
  public ViewGroup alphaContainer;
  public TextView alphaLabel;
  public SeekBar alphaSeekBar;
  public CustomMakeupPanel makeupManager;

  /**
   * Kept in step with actionButton's selected state by setSelectedConcrete; the save click reads
   * that state to choose between delete and save.
   */
  public CustomMakeupConcrete selectedConcrete;
  public MaterialPanel materialAdapter;

  public interface MakeupListener {
    void onMakeupChanged(CustomMakeupItem makeupItem);
  }

  public MakeupPanelController(Activity activity, MakeupListener listener) {
    this.activity = activity;
    this.listener = listener;
    slideInAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_in);
    slideOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_bottom_out);
  }

  /**
   * Picks light or dark seek bar drawables and label colour from the layout resolved for this
   * preview ratio.
   */
  public final void updateAlphaSeekBarTheme(PreviewRatio material) {
    LayoutResolver.Layout customStyle = layoutResolver.resolve(material);
    if (customStyle.light) {
      alphaSeekBar.setProgressDrawable(alphaSeekBar.getResources()
          .getDrawable(R.drawable.common_makeup_alpha_sb_bg));
      alphaSeekBar.setThumb(alphaSeekBar.getResources()
          .getDrawable(R.drawable.common_makeup_alpha_sb_thumb_sel));
      alphaLabel.setTextColor(Color.WHITE);
    } else {
      alphaSeekBar.setProgressDrawable(alphaSeekBar.getResources()
          .getDrawable(R.drawable.common_makeup_alpha_sb_black_bg));
      alphaSeekBar.setThumb(alphaSeekBar.getResources()
          .getDrawable(R.drawable.common_makeup_alpha_sb_thumb_black_sel));
      alphaLabel.setTextColor(Color.BLACK);
    }
  }

  public final void updatePanelHeight(PreviewRatio material) {
    LayoutResolver.Layout customStyle = layoutResolver.resolve(material);
    ViewGroup.LayoutParams layoutParams = alphaContainer.getLayoutParams();
    // Layout params are only reassigned when the height changes, so an unchanged height triggers
    // no new layout request.
    if (layoutParams.height != customStyle.height) {
      layoutParams.height = customStyle.height;
      alphaContainer.setLayoutParams(layoutParams);
    }
  }

  public final void showPanel(boolean withAnim) {
    bottomPanel.setVisibility(View.VISIBLE);
    if (withAnim) {
      bottomPanel.startAnimation(slideInAnimation);
    }
  }

  public final void hidePanel(boolean withAnim) {
    // The shared download tracker is reset every time the panel hides, with or without animation.
    ConcreteDownloadTracker.getInstance().reset();
    bottomPanel.setVisibility(View.GONE);
    if (withAnim) {
      bottomPanel.startAnimation(slideOutAnimation);
    }
  }

  public final void hideRecyclerView() {
    materialList.setVisibility(View.GONE);
  }

  public final void resetSelection() {
    setSelectedConcrete(null);
    makeupManager.syncConcreteSelection();
  }

  /**
   * Makes three passes over the concrete's config list. The first marks part selections, the
   * second rebuilds makeupState and the third rebuilds undoState. lastSelection is cleared and the
   * listener is called only when shouldNotifyListener is true.
   */
  public final void applyConcreteMakeup(CustomMakeupConcrete concrete, boolean shouldNotifyListener) {
    makeupManager.resetSelections(false);
    // Mark the concrete's materials as selected in the part panels.
    for (ThemeMakeupConcreteConfig concreteConfig : concrete.getConfigList()) {
      ThemeMakeupMaterial themeMaterial = concreteConfig.getThemeMakeupMaterial();
      // A material whose position maps to no MakeupPart3 skips the main selection, but can still
      // match an additional part below.
      MakeupType makeupType = MakeupType.getByNativeValue(themeMaterial.getNativePosition());
      MakeupPart3 materialPart = MakeupPart3.getByPartPosition(makeupType);
      if (materialPart != null) {
        materialPart.setSelectedMaterial(themeMaterial);
        MakeupMaterialPanel partPanel = makeupManager.materialPanel;
        // Only the panel that shows this part right now is redrawn; other parts keep their
        // selection on the enum value until they are shown.
        if (partPanel.currentPart == materialPart) {
          partPanel.setSelected(themeMaterial);
          makeupManager.materialPanel.adapter.notifyDataSetChanged();
        }
      }
      AdditionalPartType additionalPart = AdditionalPartType.getByPartPosition(makeupType);
      if (additionalPart != null) {
        MaterialWrapper materialWrapper;
        if (additionalPart == AdditionalPartType.MOUTH_TYPE) {
          MouthType mouthType = MouthType.get(concreteConfig.getMouthType());
          materialWrapper = new MaterialWrapper();
          materialWrapper.isMouth = true;
          materialWrapper.mouthType = mouthType;
          XLog.info(TAG, "updatePartMaterialSelectedState()..." + additionalPart + " select " + mouthType);
        } else {
          materialWrapper = new MaterialWrapper();
          materialWrapper.material = themeMaterial;
          XLog.info(TAG, "updatePartMaterialSelectedState()..." + additionalPart + " select material="
              + themeMaterial.getMaterialId());
        }
        additionalPart.setSelectedMaterialWrapper(materialWrapper);
      }
    }
    // Runs after the selections are stored, so it reads the concrete's material for currentPart.
    refreshAlphaSeekBar();
    setSelectedConcrete(concrete);
    // false shows the delete label and icon, which fits the concrete being selected on the next
    // line.
    updateActionButton(false);
    setActionVisible(true);
    CustomMakeupItem state = makeupState;
    // makeupState is emptied before it is refilled, so parts the concrete lacks do not keep old
    // materials.
    state.concrete = null;
    state.mouthType = MouthType.getDefault();
    state.materials.clear();
    if (shouldNotifyListener) {
      state.lastSelection = null;
    }
    for (ThemeMakeupConcreteConfig concreteConfig : concrete.getConfigList()) {
      ThemeMakeupMaterial themeMaterial = concreteConfig.getThemeMakeupMaterial();
      MakeupType makeupType = MakeupType.getByNativeValue(themeMaterial.getNativePosition());
      int realFilter = concreteConfig.getRealFilter();
      // The concrete's stored alpha wins and is saved. For example, a material at real-time alpha
      // 80 with realFilter 60 is set to 60 and saved, while 60 against 60 writes nothing.
      if (themeMaterial.getAlphaForRealTimeMakeup() != realFilter) {
        themeMaterial.setUserRealTimeAlpha(realFilter);
        CameraPrefs.saveMaterial(themeMaterial);
      }
      state.putMaterial(makeupType, themeMaterial);
      // mouthType stays the default unless a config maps to MOUTH; if several do, the last one
      // wins.
      if (makeupType == MakeupType.MOUTH) {
        state.mouthType = MouthType.get(concreteConfig.getMouthType());
      }
    }
    state.concrete = concrete;
    MakeupState previousState = undoState;
    previousState.reset();
    for (ThemeMakeupConcreteConfig concreteConfig : concrete.getConfigList()) {
      ThemeMakeupMaterial themeMaterial = concreteConfig.getThemeMakeupMaterial();
      MakeupType makeupType = MakeupType.getByNativeValue(themeMaterial.getNativePosition());
      // Both maps get the same id for each part, and a later config for the same part replaces an
      // earlier one.
      previousState.materialIdByPart.put(makeupType, themeMaterial.getMaterialId());
      previousState.pendingByPart.put(makeupType, themeMaterial.getMaterialId());
      if (makeupType == MakeupType.MOUTH) {
        previousState.currentPart = MouthType.get(concreteConfig.getMouthType());
      }
    }
    if (shouldNotifyListener) {
      listener.onMakeupChanged(makeupState);
    }
  }

  /**
   * Selects one material for a part and clears any concrete selection first. When
   * reserveCurAdditionalState is true, the seek bar refresh and the listener call are both
   * skipped.
   */
  public static void selectMaterialToMakeup(MakeupPanelController panelController,
      MakeupPart3 materialPart, ThemeMakeupMaterial selectedMaterial, boolean reserveCurAdditionalState) {
    panelController.resetSelection();
    if (!reserveCurAdditionalState) {
      panelController.refreshAlphaSeekBar();
    }
    panelController.makeupState.putMaterial(materialPart.getPartPosition(), selectedMaterial);
    if (materialPart.containsAdditionalPart()) {
      AdditionalPartType additionalPart = materialPart.getAdditionalPart();
      // A none material also clears the additional part's wrapper and stores the none material at
      // the additional position.
      if (MaterialUtils.isNoneMaterial(selectedMaterial)) {
        additionalPart.setSelectedMaterialWrapper(null);
        panelController.makeupState.putMaterial(additionalPart.getPartPosition(), selectedMaterial);
      } else if (additionalPart.getSelectedMaterialWrapper() == null) {
        ThemeMakeupMaterial materialToApply;
        if (additionalPart == AdditionalPartType.MOUTH_TYPE) {
          // Mouth parts take the first wrapper without checking download state; an empty wrapper
          // list throws here.
          MaterialWrapper materialWrapper = additionalPart.getAdditionalMaterialWrappers().get(0);
          additionalPart.setSelectedMaterialWrapper(materialWrapper);
          panelController.makeupState.mouthType = materialWrapper.mouthType;
          XLog.info(TAG, "selectMaterialToMakeup()..." + materialPart + " auto select " + additionalPart +
              " mouthType=" + materialWrapper.mouthType);
        } else {
          materialToApply = null;
          // Pick the first downloaded material before the "none" entry.
          for (MaterialWrapper materialWrapper : additionalPart.getAdditionalMaterialWrappers()) {
            // Only wrappers before the shared none wrapper are considered. For example, [A
            // pending, B finished, none, C finished] picks B, while [none, C finished] picks
            // nothing.
            if (materialWrapper == MaterialUtils.Holder.INSTANCE.noneWrapper) {
              break;
            }
            if (DownloadStateUtil.getDownloadState(materialWrapper.material) == DownloadState.FINISH) {
              materialToApply = materialWrapper.material;
              additionalPart.setSelectedMaterialWrapper(materialWrapper);
              XLog.info(TAG, "selectMaterialToMakeup()..." + materialPart + " auto select " + additionalPart +
                  " material=" + materialToApply.getMaterialId());
              break;
            }
          }
          // When nothing downloaded is found, the wrapper stays null and makeupState keeps its
          // entry for that additional position.
          if (materialToApply != null) {
            panelController.makeupState.putMaterial(additionalPart.getPartPosition(), materialToApply);
          }
        }
      }
    }
    if (!reserveCurAdditionalState) {
      panelController.listener.onMakeupChanged(panelController.makeupState);
    }
  }

  /**
   * Applies the additional part's current wrapper to makeupState and undoState.
   * getSelectedMaterialWrapper must not be null here, or a NullPointerException follows. The
   * button switches to the collect label and icon because no concrete is selected any more.
   */
  public static void applyPartSelection(MakeupPanelController panelController,
      AdditionalPartType additionalPart) {
    panelController.resetSelection();
    panelController.updateActionButton(true);
    panelController.setActionVisible(true);
    if (additionalPart == AdditionalPartType.MOUTH_TYPE) {
      MouthType mouthType = additionalPart.getSelectedMaterialWrapper().mouthType;
      panelController.makeupState.mouthType = mouthType;
      panelController.undoState.currentPart = mouthType;
    } else {
      panelController.makeupState.putMaterial(additionalPart.getPartPosition(),
          additionalPart.getSelectedMaterialWrapper().material);
      panelController.undoState.applyMaterial(additionalPart, additionalPart.getSelectedMaterialWrapper().material);
    }
    panelController.listener.onMakeupChanged(panelController.makeupState);
  }

  public final void cleanMakeup() {
    // Does nothing when makeupState holds no material, so clearing an already empty state sends no
    // listener call.
    if (hasSelectedMakeup()) {
      makeupManager.resetSelections(true);
      setSelectedConcrete(null);
      updateActionButton(true);
      setActionVisible(false);
      setAlphaSeekBarVisible(false, 0);
      hideRecyclerView();
      CustomMakeupItem state = makeupState;
      state.concrete = null;
      state.mouthType = MouthType.getDefault();
      state.materials.clear();
      state.lastSelection = null;
      listener.onMakeupChanged(makeupState);
    }
  }

  public final void setAlphaSeekBarVisible(boolean visible, int progress) {
    int visibleStatus = visible ? View.VISIBLE : View.GONE;
    alphaLabel.setVisibility(visibleStatus);
    alphaSeekBar.setVisibility(visibleStatus);
    // Progress is only written when the bar is shown; hiding leaves the old progress in place.
    if (visible) {
      alphaSeekBar.setProgress(progress);
    }
  }

  public final void setSelectedConcrete(CustomMakeupConcrete selectedConcrete) {
    this.selectedConcrete = selectedConcrete;
    actionButton.setSelected(selectedConcrete != null);
  }

  public final void updateActionButton(boolean shouldUseAddConcreteButton) {
    if (shouldUseAddConcreteButton) {
      actionButton.setText(actionButton.getContext().getString(
          R.string.selfie_makeup_collect_material));
      actionIcon.setText(actionIcon.getContext().getString(
          R.string.icon_selfie_part_material_collect));
    } else {
      actionButton.setText(actionButton.getContext().getString(
          R.string.selfie_makeup_delete_material));
      actionIcon.setText(actionIcon.getContext().getString(
          R.string.icon_selfie_part_material_delete));
    }
  }

  public final boolean hasSelectedMakeup() {
    return makeupState.hasMaterial();
  }

  public final void setActionVisible(boolean visible) {
    int visibleStatus = visible ? View.VISIBLE : View.GONE;
    actionButton.setVisibility(visibleStatus);
    actionIcon.setVisibility(visibleStatus);
  }

  /**
   * A selected button means a concrete is applied, so the click offers to delete it. Otherwise the
   * click saves the current makeup as a new concrete, unless it is empty or 21 concretes are
   * already saved.
   */
  public View.OnClickListener saveClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Clicks that isFastClick(300) flags are dropped before any dialog work.
      if (BaseActivity.isFastClick(300)) {
        return;
      }
      if (actionButton.isSelected()) {
        // With deleteDialog cleared, the builder always runs, so each click builds a new dialog
        // bound to the concrete selected now.
        deleteDialog = null;
        Activity activity = makeupManager.getActivity();
        if (activity != null) {
          if (deleteDialog == null) {
            // The concrete is captured now, so the delete listener acts on the selection at click
            // time.
            final CustomMakeupConcrete saveConcrete = selectedConcrete;
            MessageDialog.Builder builder = new MessageDialog.Builder(activity);
            builder.cancelableOutside = false;
            builder.setMessageRes(R.string.selfie_makeup_delete_dialog_message);
            builder.setPositiveButtonRes(R.string.selfie_makeup_delete_dialog_positive,
                new ConcreteDeleteListener(MakeupPanelController.this, saveConcrete));
            builder.setCancelButton();
            deleteDialog = builder.create();
          }
          deleteDialog.show();
        }
        // The delete report is sent even when there is no activity and no dialog was shown.
        MakeupUtils.reportDeleteModule(false);
      } else if (!hasSelectedMakeup()) {
        ToastHelper.show(R.string.selfie_custom_concrete_empty_tip);
      } else {
        List<CustomMakeupConcrete> savedConcreteList = MakeupPart3.CUSTOM_CONCRETE.getConcreteList();
        // A null saved list counts as below the limit.
        boolean limitReached = savedConcreteList != null && savedConcreteList.size() == 21;
        if (limitReached) {
          ToastHelper.show(R.string.selfie_makeup_collect_limit_tip);
          ModeType modePart = ModeType.ACTION;
        } else {
          saveDialog = null;
          Activity activity = makeupManager.getActivity();
          MaterialNameEditText nameEditText = (MaterialNameEditText) LayoutInflater
              .from(activity).inflate(R.layout.selfie_custom_concrete_name_dialog, null)
              .findViewById(R.id.name_et);
          // Used when no concretes are stored.
          String defaultName = "01";
          List<CustomMakeupConcrete> concreteList = CustomConcreteRepository.Holder.INSTANCE.loadAll();
          // Suggest one more than the highest numeric name saved so far.
          if (!MakeupUtils2.isNullOrEmpty(concreteList)) {
            int[] numbers = new int[concreteList.size()];
            int index = 0;
            for (CustomMakeupConcrete concrete : concreteList) {
              String name = concrete.getName();
              // Empty or non-numeric names count as 0.
              int number = 0;
              try {
                if (!TextUtils.isEmpty(name)) {
                  number = Integer.parseInt(name);
                }
              } catch (NumberFormatException e) {
                e.printStackTrace();
              }
              numbers[index++] = number;
            }
            // Ascending bubble sort, so the last element is the highest number.
            for (int i = 0; i < numbers.length - 1; i++) {
              for (int j = 0; j < numbers.length - i - 1; j++) {
                if (numbers[j] > numbers[j + 1]) {
                  int temp = numbers[j + 1];
                  numbers[j + 1] = numbers[j];
                  numbers[j] = temp;
                }
              }
            }
            // For example, names "03", "abc" and "" give [3, 0, 0], which sorts to [0, 0, 3] and
            // yields 4, shown as "04"; a highest name of "12" yields "13".
            int lastNumber = numbers[numbers.length - 1] + 1;
            numbers[numbers.length - 1] = lastNumber;
            StringBuilder nameBuilder = new StringBuilder();
            // Values below 10 get a leading zero, so suggestions are at least two digits.
            if (lastNumber < 10) {
              nameBuilder.append("0");
            }
            nameBuilder.append(lastNumber);
            defaultName = nameBuilder.toString();
          }
          nameEditText.setHint(defaultName);
          CustomConcreteNameListener positiveButtonListener =
              new CustomConcreteNameListener(MakeupPanelController.this, nameEditText);
          MessageDialog.Builder builder = new MessageDialog.Builder(activity);
          builder.cancelableOutside = false;
          builder.setTitleRes(R.string.selfie_makeup_save_title);
          builder.customView = nameEditText;
          builder.positiveText = builder.context.getString(R.string.selfie_makeup_save_dialog_positive);
          builder.positiveListener = positiveButtonListener;
          builder.positiveDismisses = false;
          builder.setCancelButton();
          saveDialog = builder.create();
          saveDialog.setOnCancelListener(new SaveDialogCancelListener());
          saveDialog.show();
        }
      }
    }
  };

  /**
   * Only the clean button's id is handled; clicks from any other view do nothing.
   */
  public View.OnClickListener collectClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (BaseActivity.isFastClick(300)) {
        return;
      }
      int id = v.getId();
      if (id == R.id.part_clean_makeup_tv) {
        cleanMakeup();
        ModeType selectedTab = ModeType.ACTION;
        // The download tracker is reset even when cleanMakeup did nothing because no material was
        // selected.
        ConcreteDownloadTracker.getInstance().reset();
      }
    }
  };

  public final void refreshAlphaSeekBar() {
    // The bar hides when there is no current part, the part has no alpha support, its selection is
    // the none material, or the selection is not usable. Otherwise it shows the selection's
    // real-time alpha and hides the material list.
    boolean hideAlphaSeekBar = currentPart == null || !currentPart.supportAlpha()
        || MaterialUtils.isNoneMaterial(currentPart.getSelectedMaterial()) || !currentPart.containsUsableSelectedMaterial();
    if (hideAlphaSeekBar) {
      setAlphaSeekBarVisible(false, 0);
    } else {
      setAlphaSeekBarVisible(true, currentPart.getSelectedMaterial().getAlphaForRealTimeMakeup());
      hideRecyclerView();
    }
  }
}
