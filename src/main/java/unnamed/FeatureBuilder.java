/*
 * Builder whose starting state comes from FeatureDefaults.create().
 */
package unnamed;

public final class FeatureBuilder extends BaseComponent<FeatureDefaults, FeatureBuilder>
    implements ProtoMessageOrBuilder {

    public FeatureBuilder() {
        super(FeatureDefaults.create());
    }
}
