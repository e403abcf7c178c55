/*
 * Builder seeded with Model.create(); the marker constructor ignores its argument.
 */
package unnamed;

public final class ModelBuilder extends BaseComponent implements ProtoMessageOrBuilder {

    public ModelBuilder() {
        super(Model.create());
    }

    public ModelBuilder(BuilderMarker marker) {
        super(Model.create());
    }
}
