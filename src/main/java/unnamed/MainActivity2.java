/*
 * Hosts one camera fragment in root_view and gives it first claim on key events. The fragment is
 * created with the launch Intent's H5Param unless the FragmentManager already holds one under the
 * tag. A result of -1 with data from a launched activity is passed back to this activity's caller
 * and ends it. A new Intent replaces the current one and its CameraExtra is pushed to the
 * fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.landafen.makeupcore.bean.H5Param;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.media.tools.java.R;

public final class MainActivity2 extends BaseEventActivity {
   public static final String TAG = LogTagBuilder.build(MainActivity2.class, new StringBuilder("Debug_"));
   public BaseCameraFragment contentFragment;

   @Override
   public final boolean dispatchKeyEvent(KeyEvent event) {
      BaseCameraFragment fragment = this.contentFragment;
      // The fragment sees each key event first; the default dispatch runs only if it returns false
      // or no fragment exists.
      return (fragment != null && fragment.handleKeyEvent(event)) || super.dispatchKeyEvent(event);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK; any other code or a null Intent leaves this activity open.
      if (resultCode == -1 && data != null) {
         this.setResult(-1, data);
         this.finish();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.camera_activity);
      Intent intent = this.getIntent();
      H5Param h5Param = (H5Param)intent.getSerializableExtra("H5Param");
      String fragmentClassName = BaseCameraFragment.class.getName();
      // After recreation the restored fragment is reused and keeps its own arguments, so a new
      // H5Param is ignored. Whatever sits under this tag must be a BaseCameraFragment or the cast
      // throws.
      this.contentFragment = (BaseCameraFragment)this.getSupportFragmentManager().findFragmentByTag(fragmentClassName);
      if (this.contentFragment == null) {
         CameraFragment fragment = new CameraFragment();
         Bundle fragmentArguments = new Bundle();
         fragmentArguments.putSerializable("H5Param", h5Param);
         fragment.setArguments(fragmentArguments);
         this.contentFragment = fragment;
         FragmentManager fm = this.getSupportFragmentManager();
         fm.beginTransaction()
               .replace(com.landafen.beautymakeup.selfiecamera.R.id.root_view, this.contentFragment, fragmentClassName)
               .commit();
      }
   }

   @Override
   public final void onNewIntent(Intent newIntent) {
      super.onNewIntent(newIntent);
      XLog.info(TAG, "onNewIntent:".concat(String.valueOf(newIntent)));
      // Stored first so that getIntent below, and any later call, sees the newest Intent.
      this.setIntent(newIntent);
      // The CameraExtra is passed on only once onCreate has set a fragment, and may be null if the
      // Intent lacks it.
      if (this.contentFragment != null) {
         CameraExtra cameraExtra = (CameraExtra)this.getIntent().getParcelableExtra("CameraExtra");
         this.contentFragment.setCameraExtra(cameraExtra);
      }

   }
}
