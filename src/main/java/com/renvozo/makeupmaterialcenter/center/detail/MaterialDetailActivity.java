/*
 * Shows a material detail screen as either a grid or a list fragment, chosen by the mGridStyle
 * flag of the MaterialDetailExtra carried in the launching Intent. onCreate reads the extra, wires
 * the back button and attaches the matching fragment. onNewIntent either swaps the fragment when
 * the style flips or hands the new extra to the fragment already shown. An inner receiver is
 * passed to eg7.b().j on create and to eg7.b().l on destroy, and it finishes the screen on an
 * AlbumCloseEvent.
 */
package com.renvozo.makeupmaterialcenter.center.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvozo.makeupcore.activity.MTBaseActivity;
import com.renvozo.makeupcore.modular.event.AlbumCloseEvent;
import com.renvozo.makeupcore.modular.extra.MaterialDetailExtra;
import com.landafen.beautymakeup.selfiecamera.R;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.eg7;
import unnamed.ff;
import unnamed.ge;
import unnamed.of;
import unnamed.og7;

public class MaterialDetailActivity extends MTBaseActivity {
    private EventReceiver       eventReceiver = new EventReceiver();
    private MaterialDetailExtra extra;

    private MaterialDetailGridFragment gridFragment;
    private MaterialDetailListFragment listFragment;

    private void showFragment() {
        ff                 fm      = getSupportFragmentManager();
        // The fragment class name serves as the tag, so grid and list get distinct tags. fm.I(tag)
        // is consulted first, and a new instance is built from extra only when that returns null.
        Class<?>           clazz   = extra.mGridStyle ? MaterialDetailGridFragment.class : MaterialDetailListFragment.class;
        String             tag     = clazz.getName();
        Fragment           fragment = fm.I(tag);
        if (extra.mGridStyle) {
            gridFragment = (MaterialDetailGridFragment) fragment;
            if (gridFragment == null) {
                gridFragment = MaterialDetailGridFragment.newInstance(extra);
            }
            fragment = gridFragment;
        } else {
            listFragment = (MaterialDetailListFragment) fragment;
            if (listFragment == null) {
                listFragment = MaterialDetailListFragment.newInstance(extra);
            }
            fragment = listFragment;
        }

        of ft = new ge(fm);
        ft.i(R.id.material_detail_frag_fl, fragment, tag);
        ft.f();
    }

    public static void start(Activity activity, MaterialDetailExtra extra, int requestCode) {
        Intent intent = createIntent(activity, extra);
        activity.startActivityForResult(intent, requestCode);
    }

    public static Intent createIntent(Activity activity, MaterialDetailExtra extra) {
        Intent intent = new Intent(activity, MaterialDetailActivity.class);
        intent.putExtra(MaterialDetailExtra.class.getSimpleName(), extra);
        return intent;
    }

    private void readExtraFromIntent() {
        // The key is the simple class name, the same key createIntent uses. A missing extra falls
        // back to a default MaterialDetailExtra, so showFragment and onNewIntent always have an
        // object to read mGridStyle from.
        extra   = getIntent().getParcelableExtra(MaterialDetailExtra.class.getSimpleName());
        extra   = (extra == null) ? new MaterialDetailExtra() : extra;
    }

    private void initViews() {
        useImmersiveMode(findViewById(R.id.material_detail_ll));

        View view = findViewById(R.id.material_detail_ibtn);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_detail_activity);

        eg7.b().j(eventReceiver);

        readExtraFromIntent();

        initViews();

        // showFragment must come after readExtraFromIntent because it branches on
        // extra.mGridStyle.
        showFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        eg7.b().l(eventReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new Intent, so the read below sees the new extra
        // rather than the one the activity was created with.
        setIntent(intent);

        MaterialDetailExtra extra = getIntent().getParcelableExtra(MaterialDetailExtra.class.getSimpleName());
        extra = (extra == null) ? new MaterialDetailExtra() : extra;

        // Only a change of style needs a different fragment. With the same style, the fragment
        // already held gets the new extra through updateExtra.
        boolean diff = this.extra.mGridStyle != extra.mGridStyle;
        this.extra = extra;
        if (diff) {
            showFragment();
        } else {
            if (this.extra.mGridStyle) {
                gridFragment.updateExtra(this.extra);
            } else {
                listFragment.updateExtra(this.extra);
            }
        }
    }

    public class EventReceiver {
        private EventReceiver() {}

        /**
         * Runs with ThreadMode.MAIN, so finish is called on the main thread whenever an
         * AlbumCloseEvent reaches this receiver.
         */
        @og7(threadMode = ThreadMode.MAIN)
        public void onEvent(AlbumCloseEvent event) {
            finish();
        }
    }

}
