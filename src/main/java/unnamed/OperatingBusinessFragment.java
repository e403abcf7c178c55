package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

/**
 * The operating camera's panel over its preview. CameraFragment adds it into
 * operating_camera_business_fl with the page's H5Param and hands it its callback; when a look's
 * material is lost, the camera clears the look chosen in the panel.
 */
public class OperatingBusinessFragment extends BaseFragment {
    public Callback callback;
    public final MakeupPanel makeupPanel = new MakeupPanel();

    public interface Callback {
    }

    /**
     * The panel's looks.
     */
    public static final class MakeupPanel {
        public final MaterialSelector materialSelector = new MaterialSelector();
    }

    /**
     * The look chosen in the panel; null when none is.
     */
    public static final class MaterialSelector {
        public ThemeMakeupConcrete selected;

        public void select(ThemeMakeupConcrete concrete) {
            this.selected = concrete;
        }
    }
}
