/*
 * Mapper that, when called, builds an AdOverlayLayout from the overlay state's host, the view and
 * the ad config, and returns it already wrapped through ComponentSpec.immediate.
 */
package unnamed;

import android.view.View;

public final class ViewSetupCallable implements AppSetIdMapper {
    public final OverlayState   state;
    public final View  view;
    public final AdConfig2 scope;
    
    public ViewSetupCallable(final OverlayState state, final View view, final AdConfig2 scope) {
        this.state = state;
        this.view = view;
        this.scope = scope;
    }
    
    @Override
    public final FutureValue call(final Object o) {
        final OverlayState state = this.state;
        final View view = this.view;
        final AdConfig2 scope = this.scope;
        // The result is built only from the three captured fields, so the input o has no effect on
        // it.
        return ComponentSpec
            .immediate(AdOverlayLayout.create(state.host, view, scope));
    }
}
