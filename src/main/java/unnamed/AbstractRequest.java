/*
 * Abstract RenderState subtype whose constructor only forwards the GlThread to RenderState.
 */
package unnamed;

public abstract class AbstractRequest extends RenderState {

    public AbstractRequest(GlThread context) {
        super(context);
    }
}
