/*
 * Provider that returns a new object on each create() call, chosen by kind: 0, 1 and 2 pick fixed
 * types, and any other kind yields a RendererStore.
 */
package unnamed;

public final class ObjectFactory4 implements Provider2 {
    public final int kind;

    public ObjectFactory4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                return new SharedState();
            case 1:
                return new StageTimer("ttc", TaskStage.SIGNALS, TaskStage.RENDERER);
            case 2:
                return new SignalStore();

            default:
                return new RendererStore();
        }
    }
}
