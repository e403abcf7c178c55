/*
 * Hosts a material detail screen whose fragment depends on the favorite flag of the
 * MaterialDetailExtra in the launching intent: true shows MaterialDetailFragment, false shows
 * MaterialDetailFragment2. onCreate reads the extra, falling back to a default instance, sets up
 * the window and back button, then calls showFragment. onNewIntent either swaps fragments when the
 * flag changes or hands the new extra to the fragment already shown. A FinishEvent on the default
 * EventBus closes the screen at any point between registration in onCreate and unregistration in
 * onDestroy.
 */
package com.landafen.makeupmaterialcenter.center.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.modular.extra.MaterialDetailExtra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.FinishEvent;
import unnamed.MaterialDetailFragment;
import unnamed.MaterialDetailFragment2;

public class MaterialDetailActivity extends BaseActivity {
    /**
     * Never null after onCreate, since a missing intent extra is replaced by a default instance;
     * each onNewIntent replaces it as a whole.
     */
    public MaterialDetailExtra extra;
    /**
     * Set only by showFragment on the favorite branch; onNewIntent dereferences it without a null
     * check and relies on showFragment having run with the same flag.
     */
    public MaterialDetailFragment makeupDetailFragment;
    /**
     * Set only by showFragment on the non-favorite branch, with the same reliance from onNewIntent
     * as the field above.
     */
    public MaterialDetailFragment2 materialDetailFragment;
    public FinishEventSubscriber eventListener = new FinishEventSubscriber();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_detail_activity);
        EventBus.getDefault().register(eventListener);
        Intent intent = getIntent();
        extra = intent.getParcelableExtra("MaterialDetailExtra");
        if (extra == null) {
            extra = new MaterialDetailExtra();
        }

        View wrapView = findViewById(R.id.material_detail_ll);
        useImmersiveMode(wrapView);
        View backBtn = findViewById(R.id.material_detail_ibtn);
        backBtn.setOnClickListener(new BackClickListener(this));
        // Must come after extra is read, because showFragment branches on extra.favorite.
        showFragment();

    }

    /**
     * Picks the fragment class from extra.favorite and uses its class name as the tag. An instance
     * that the FragmentManager kept across recreation is then found again and reused instead of
     * rebuilt; for example, a favorite extra looks up the tag of MaterialDetailFragment. A new
     * instance gets the current extra in its arguments under the same key the intent uses. The
     * replace call removes whatever fragment was in the container.
     */
    public final void showFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Class<? extends Fragment> fragmentClazz;
        if (extra.favorite) {
            fragmentClazz = MaterialDetailFragment.class;
        } else {
            fragmentClazz = MaterialDetailFragment2.class;
        }

        String fragmentTag = fragmentClazz.getName();
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        if (extra.favorite) {
            makeupDetailFragment = (MaterialDetailFragment) fragment;
            if (makeupDetailFragment == null) {
                Bundle args = new Bundle();
                args.putParcelable("MaterialDetailExtra", extra);
                MaterialDetailFragment newFragment = new MaterialDetailFragment();
                newFragment.setArguments(args);
                makeupDetailFragment = newFragment;
            }
            fragment = makeupDetailFragment;
        } else {
            materialDetailFragment = (MaterialDetailFragment2) fragment;
            if (materialDetailFragment == null) {
                Bundle args = new Bundle();
                args.putParcelable("MaterialDetailExtra", extra);
                MaterialDetailFragment2 newFragment = new MaterialDetailFragment2();
                newFragment.setArguments(args);
                materialDetailFragment = newFragment;
            }
            fragment = materialDetailFragment;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.material_detail_frag_fl, fragment, fragmentTag);
        // Commits even after the activity state has been saved, accepting that the change may be
        // lost on restore rather than throwing.
        transaction.commitAllowingStateLoss();
    }

    public final class FinishEventSubscriber {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(FinishEvent event) {
            // Runs on the main thread for every FinishEvent posted while the subscriber is
            // registered.
            finish();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it.
        setIntent(intent);
        Intent intent2 = getIntent();
        MaterialDetailExtra newExtra = intent2.getParcelableExtra("MaterialDetailExtra");
        if (newExtra == null) {
            newExtra = new MaterialDetailExtra();
        }
        // The old flag is read before extra is overwritten; comparing it with the new flag decides
        // between replacing the fragment and updating it in place.
        boolean isFavorite = extra.favorite;
        extra = newExtra;
        if (isFavorite != newExtra.favorite) {
            showFragment();
        } else if (isFavorite) {
            MaterialDetailFragment fragment = makeupDetailFragment;
            // only a different material is pushed into the visible fragment
            if (newExtra.materialId != fragment.detailExtra.materialId) {
                fragment.detailExtra = newExtra;
                fragment.loadCategory2();
                fragment.updateViews();
            }
        } else {
            MaterialDetailFragment2 fragment = materialDetailFragment;
            // Same rule for the non-favorite fragment: an equal materialId leaves it untouched.
            if (newExtra.materialId != fragment.materialExtra.materialId) {
                fragment.materialExtra = newExtra;
                fragment.loadCategory();
                fragment.refreshView();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(eventListener);
    }
}
