package unnamed;

import java.util.List;

/**
 * The security program chooser's item listener: the chosen program's setting page opens in the
 * camera screen.
 */
public final class SecurityProgramClickListener implements MessageDialog2.ItemClickListener {
    public final BaseCameraFragment callback;
    public final List programs;

    public SecurityProgramClickListener(BaseCameraFragment callback, List programs) {
        this.callback = callback;
        this.programs = programs;
    }
}
