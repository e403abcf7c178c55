/*
 * Provider whose create returns a new PrimaryComponent for type 0 and a new SecondaryComponent for
 * any other type.
 */
package unnamed;

public final class CreatorFactory implements Provider2 {
    public final int type;

    @Override
    public final Object create() {
        switch (type) {
            case 0: {
                return new PrimaryComponent();
            }
            default: {
                return new SecondaryComponent();
            }
        }
    }

    public CreatorFactory(int type) {
        this.type = type;
    }
}
