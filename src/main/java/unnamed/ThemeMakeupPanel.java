/*
 * Horizontal list of theme makeup items that lets the user pick one, downloading it first when
 * needed. A tap is ignored if it repeats within 300 ms or hits the item already selected; an item
 * not yet downloaded starts a download and sets pendingApply, while a downloaded item clears
 * pendingApply, is scrolled into view and applied at once. DownloadCallback applies its item on
 * success only if pendingApply is still set, so a later tap on a ready item stops an older
 * download from taking over. applyConcrete updates the selection on the view thread, redraws the
 * old and new rows, and hands the item to the camera screen through a chain of fragment callbacks.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.RoundProgressBar;
import com.landafen.makeupcore.widget.recyclerview.layoutmanager.MTLinearLayoutManager;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ThemeMakeupPanel {
   public RecyclerView recyclerView;
   public ThemeMakeupPanel.SelectionListener selectionListener;
   public Context context;
   public MTLinearLayoutManager layoutManager;
   /**
    * List of items shown; the same list object is passed to the adapter, and click positions index
    * into it.
    */
   public ArrayList items;
   public ThemeAdapter adapter;
   public String themeId;
   /**
    * Currently selected item, compared by identity both here and in the adapter.
    */
   public ThemeMakeupConcrete selected;
   /**
    * True while the last tapped item is still downloading and should be applied once the download
    * finishes.
    */
   public boolean pendingApply;

   public ThemeMakeupPanel(RecyclerView recyclerView, ThemeMakeupPanel.SelectionListener listener) {
      this.items = new ArrayList();
      this.pendingApply = false;
      this.recyclerView = recyclerView;
      this.selectionListener = listener;
      Context context = recyclerView.getContext();
      this.context = context;
      // Orientation 0 is horizontal for both the layout manager and the divider below.
      this.layoutManager = new MTLinearLayoutManager(context, 0);
      this.layoutManager.flingSpeed = 200.0F;
      this.recyclerView.setLayoutManager(this.layoutManager);
      this.recyclerView.setHasFixedSize(true);
      DividerItemDecoration divider = new DividerItemDecoration(this.context, 0);
      divider.setDrawable(this.recyclerView.getResources().getDrawable(R.drawable.theme_makeup_concrete_item_divider));
      this.recyclerView.addItemDecoration(divider);
      SimpleItemAnimator animator = (SimpleItemAnimator)this.recyclerView.getItemAnimator();
      // Change animations are off, so notifyItemChanged rebinds a row in place without a
      // crossfade.
      animator.setSupportsChangeAnimations(false);
      animator.setMoveDuration(360L);
      this.adapter = new ThemeAdapter(this.items);
      this.recyclerView.setAdapter(this.adapter);
      // Tap handling: download-state values other than INIT and FINISH, such as an item already
      // downloading, are ignored.
      this.adapter.itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
         @Override
         public final void onItemClick(int position) {
            boolean rapidRepeat = BaseActivity.isFastClick(300L);
            if (!rapidRepeat) {
               ThemeMakeupConcrete concrete = (ThemeMakeupConcrete)ThemeMakeupPanel.this.items.get(position);
               if (concrete != null && concrete != ThemeMakeupPanel.this.selected) {
                  DownloadState state = DownloadStateUtil.getDownloadState(concrete);
                  switch(state) {
                     // Not yet downloaded: the item is marked pending and applied later by
                     // DownloadCallback if nothing clears the flag first.
                     case INIT:
                        ThemeMakeupPanel.this.pendingApply = true;
                        ThemeMakeupPanel.this.startDownload(concrete, new ThemeMakeupPanel.DownloadCallback(ThemeMakeupPanel.this, concrete));
                        return;
                     // Clearing the flag here cancels the apply of any earlier download still in
                     // flight.
                     case FINISH:
                        ThemeMakeupPanel.this.pendingApply = false;
                        RecyclerScrollHelper.scrollNear(ThemeMakeupPanel.this.layoutManager, ThemeMakeupPanel.this.recyclerView, position);
                        ThemeMakeupPanel.this.applyConcrete(concrete);
                        return;
                     default:
                        break;
                  }
               }
            }
         }
      };
   }

   /**
    * Without a network connection only a toast is shown, and no task or callback is created.
    */
   public final void startDownload(ThemeMakeupConcrete concrete, MakeupDownloadTask.DownloadListener2 listener) {
      if (!NetworkUtils.isNetworkConnected(App.instance)) {
         ToastHelper.show(R.string.net_error_content);
      } else {
         concrete.getMaxVersion();
         concrete.getMinVersion();
         MakeupDownloadTask task = new MakeupDownloadTask(concrete, true);
         // The listener is set before start so it is in place when the task reports back.
         task.listener = listener;
         task.start();
      }
   }

   /**
    * Posts the work to the RecyclerView so it runs on the view thread, even when called from a
    * download callback.
    */
   public final void applyConcrete(final ThemeMakeupConcrete concrete) {
      this.recyclerView.post(new Runnable() {
         @Override
         public final void run() {
            ThemeMakeupPanel panel = ThemeMakeupPanel.this;
            ThemeMakeupConcrete previous = panel.selected;
            // indexOf gives -1 for a null or missing item, so only rows that exist are redrawn.
            if (concrete != previous) {
               int previousIndex = panel.items.indexOf(previous);
               panel.selected = concrete;
               int newIndex = panel.items.indexOf(concrete);
               if (previousIndex != -1) {
                  panel.adapter.notifyItemChanged(previousIndex);
               }

               if (newIndex != -1) {
                  panel.adapter.notifyItemChanged(newIndex);
               }
            }

            ThemeMakeupPanel.SelectionListener listener = ThemeMakeupPanel.this.selectionListener;
            if (listener != null) {
               // A null concrete still clears the selection above but is not passed to the camera
               // screen.
               if (concrete != null) {
                  // Casts each link of the listener chain to a concrete fragment callback type, so
                  // only that chain of classes is supported.
                  ThemeListFragment.ThemeListCallback switcher = ((ThemeListFragment.ThemeListSelection)listener)._fragment.listener;
                  if (switcher != null) {
                     OperatingBusinessFragment.Callback themeCallback = ((OperatingBusinessFragment.MakeupPanelSwitcher)switcher)._fragment.callback;
                     if (themeCallback != null) {
                        CameraFragment.CameraThemeCallback callback = (CameraFragment.CameraThemeCallback)themeCallback;
                        // The alpha is reset to null before the concrete is stored in the theme
                        // state that ParseMakeupConfigTask reads.
                        concrete.setUserRealTimeAlpha(null);
                        callback._fragment.makeupState.setConcrete(concrete);
                        CameraFragment fragment = callback._fragment;
                        MakeupTasks applier = fragment.presenter.tasks;
                        CameraMakeupState state = fragment.makeupState;
                        new MakeupTasks.ParseMakeupConfigTask(applier, state).executeOnExecutor(TaskExecutor.executor, new Void[0]);
                     }
                  }
               }
            }
         }
      });
   }

   /**
    * Download listener holding the panel weakly, so an unfinished download does not keep the panel
    * alive.
    */
   public static final class DownloadCallback implements MakeupDownloadTask.DownloadListener2 {
      public WeakReference<ThemeMakeupPanel> panelRef;
      public ThemeMakeupConcrete concrete;

      public DownloadCallback(ThemeMakeupPanel panel, ThemeMakeupConcrete concrete) {
         this.panelRef = new WeakReference<>(panel);
         this.concrete = concrete;
      }

      @Override
      public final void onError(MakeupDownloadTask task) {
      }

      @Override
      public final void onProgress2(MakeupDownloadTask task, double progress) {
      }

      @Override
      public final void onSuccess(MakeupDownloadTask task) {
         ThemeMakeupPanel panel = this.panelRef.get();
         // Applies only if the panel still exists and no later tap has cleared pendingApply.
         if (panel != null && panel.pendingApply) {
            panel.applyConcrete(this.concrete);
         }
      }
   }

   public final class ThemeAdapter extends BaseRecyclerAdapter<ThemeMakeupConcrete> {
      public ThemeAdapter(List<ThemeMakeupConcrete> list) {
         super(list);
      }

      @Override
      public final int getItemLayoutId() {
         return R.layout.operating_camera_theme_item;
      }

      /**
       * Partial rebind: an "UPDATE_PROGRESS" payload shows the progress bar with the current
       * progress, clears the state icon and hides the selected mark; other payloads change
       * nothing.
       */
      @Override
      public final void bindItemWithPayloads(ItemHolder holder, int position, ThemeMakeupConcrete concrete, List<Object> payloads) {
         Iterator<Object> iterator = payloads.iterator();

         while(iterator.hasNext()) {
            Object payload = iterator.next();
            if (payload.equals("UPDATE_PROGRESS")) {
               RoundProgressBar progressBar = (RoundProgressBar)holder.getView(R.id.operating_camera_theme_item_download_pb);
               ImageView stateView = (ImageView)holder.getView(R.id.operating_camera_theme_item_state_iv);
               progressBar.setVisibility(View.VISIBLE);
               progressBar.setProgress(DownloadStateUtil.getDownloadProgress(concrete));
               stateView.setImageBitmap(null);
               holder.getView(R.id.operating_camera_theme_item_selected_iv).setVisibility(View.GONE);
            }
         }

      }

      /**
       * Full rebind of a row from the item's selection and download state.
       */
      @Override
      public final void bindData(ItemHolder holder, int position, ThemeMakeupConcrete concrete) {
         boolean isSelected;
         if (concrete == ThemeMakeupPanel.this.selected) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         holder.rootView.setVisibility(View.VISIBLE);
         ((ImageView)holder.getView(R.id.operating_camera_theme_item_selected_iv)).setVisibility(isSelected ? View.VISIBLE : View.GONE);
         ImageView thumbView = (ImageView)holder.getView(R.id.operating_camera_theme_item_thumb_iv);
         thumbView.setBackgroundColor(0);
         // Empty makeup cancels any pending image load, then shows white when selected or the
         // placeholder shape otherwise.
         if (ThemeMakeupManager.isEmptyMakeup(concrete)) {
            Glide.with(thumbView).clear(thumbView);
            thumbView.setImageResource(isSelected ? R.color.white : R.drawable.selfie_part_material_none_shape);
         } else {
            // AR items get an opaque white (-1) background behind the thumbnail; other items keep
            // the transparent (0) one set above.
            if (concrete.getCategoryType() == ThemeMakeupCategory.Type.AR) {
               thumbView.setBackgroundColor(-1);
            }

            Glide.with(thumbView).load(concrete.getThumbnail()).into(thumbView);
         }

         TextView nameView = holder.getTextView(R.id.operating_camera_theme_item_name_tv);
         nameView.setSelected(isSelected);
         nameView.setText(concrete.getName());
         RoundProgressBar progressBar = (RoundProgressBar)holder.getView(R.id.operating_camera_theme_item_download_pb);
         ImageView stateView = (ImageView)holder.getView(R.id.operating_camera_theme_item_state_iv);
         DownloadState state = DownloadStateUtil.getDownloadState(concrete);
         // Downloading shows the progress bar; INIT hides it, shows the download icon and returns
         // early so the icon is kept.
         switch(state) {
            case DOWNLOADING:
               progressBar.setVisibility(View.VISIBLE);
               progressBar.setProgress(DownloadStateUtil.getDownloadProgress(concrete));
               break;
            default:
               progressBar.setVisibility(View.GONE);
               if (state == DownloadState.INIT) {
                  stateView.setImageResource(R.drawable.theme_makeup_download_ic);
                  return;
               }
               break;
         }

         // Every state except INIT ends with the state icon cleared.
         stateView.setImageBitmap(null);
      }
   }

   /**
    * Marker type; applyConcrete casts the listener it receives to
    * ThemeListFragment.ThemeListSelection.
    */
   public interface SelectionListener {
   }
}
