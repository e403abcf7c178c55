/*
 * Returns an object chosen by the int type fixed at construction: 0 gives a new BasicEntry, 1 a
 * LimitSpec with fixed arguments, and any other value FallbackFactory.create().
 */
package unnamed;

public final class ObjectFactory5 implements ConfigProvider {
    public final int type;

    public ObjectFactory5(int type) {
        this.type = type;
    }

    @Override
    public final Object provide() {
        switch (type) {
            case 0:
                return new BasicEntry();
            case 1:
                return new LimitSpec(19, 20, 1008);
            default:
                return FallbackFactory.create();
        }
    }
}
