/*
 * Exposes a QualityRenderer as a RenderChain.Listener: the inner Callback forwards each process
 * call to the bridge's renderer, reports activity from the inherited renderState, and names itself
 * "BeautyRenderer".
 */
package unnamed;

public final class BeautyRenderBridge extends CameraEffectHandler {

    public QualityRenderer renderer;

    public final Callback callback;

    public BeautyRenderBridge(QualityRenderer renderer) {
        super(renderer);
        this.callback = this.new Callback();
        this.renderer = renderer;
    }

    public final class Callback implements RenderChain.Listener {

        public Callback() {}

        @Override
        public final int process(int texId, int texType, int inputWidth,
                                 int inputHeight, int rotation, int reserved) {
            // Reads the renderer field at call time, so assigning a new renderer redirects later
            // frames; its return value goes straight back to the chain.
            return BeautyRenderBridge.this.renderer.render(texId, texType, inputWidth, inputHeight, rotation, reserved);
        }

        @Override
        public final boolean isActive() {
            // 检查渲染状态是否激活
            return BeautyRenderBridge.this.renderState.active;
        }

        @Override
        public final String getName() {
            return "BeautyRenderer";
        }

        @Override
        public final String toString() {
            return "BeautyRenderer";
        }
    }
}
