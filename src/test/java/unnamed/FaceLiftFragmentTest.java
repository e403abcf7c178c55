package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The selfie camera's beauty list keeps the values the user moved when it goes, and the next list
 * starts from them; the values left alone keep following their defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceLiftFragmentTest {

    private static FaceLiftFragment open(ActivityController<FragmentActivity> host) {
        FaceLiftFragment fragment = new FaceLiftFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void onlyTheMovedValuesAreSavedWhenTheListGoes() {
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        BeautyState state = open(first).beautyState;
        state.values[BeautyType.NOSE.ordinal()] = 12;
        state.changed[BeautyType.NOSE.ordinal()] = true;
        state.values[BeautyType.CHIN.ordinal()] = 3;
        first.pause().stop().destroy();

        BeautyState next = open(Robolectric.buildActivity(FragmentActivity.class).setup()).beautyState;
        assertEquals(12, next.getValue(BeautyType.NOSE));
        assertEquals(BeautyType.CHIN.getDefaultValue(), next.getValue(BeautyType.CHIN));
    }
}
