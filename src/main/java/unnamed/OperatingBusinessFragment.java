package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * The operating camera's panel over its preview. CameraFragment adds it into
 * operating_camera_business_fl with the page's H5Param and hands it its callback; it hosts the
 * looks list (makeupPanel), which loads the looks with that H5Param, and hands the look chosen
 * there on to the callback.
 */
public class OperatingBusinessFragment extends BaseFragment {
    public Callback callback;
    public ThemeListFragment makeupPanel;

    public interface Callback {
    }

    /**
     * The looks list's callback; the list reaches this fragment's callback through it.
     */
    public static final class MakeupPanelSwitcher implements ThemeListFragment.ThemeListCallback {
        public final OperatingBusinessFragment _fragment;

        public MakeupPanelSwitcher(OperatingBusinessFragment fragment) {
            this._fragment = fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.operating_camera_business_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        makeupPanel = (ThemeListFragment) getChildFragmentManager().findFragmentById(R.id.operating_camera_theme_list_fl);
        if (makeupPanel == null) {
            makeupPanel = new ThemeListFragment();
            makeupPanel.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().add(R.id.operating_camera_theme_list_fl, makeupPanel).commit();
        }
        makeupPanel.listener = new MakeupPanelSwitcher(this);
    }
}
