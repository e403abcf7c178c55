/*
 * An AppCompatSeekBar subclass that only passes its three-argument constructor through and adds no
 * behaviour.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** Base of the app's seek bars. */
public class BaseSeekBar extends AppCompatSeekBar {
    public BaseSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
