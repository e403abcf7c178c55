/*
 * Provider whose providerId chooses what get builds, creating a new object on every call. Id 0
 * combines the first source's typed value with the JSON held by the second source. Any other id
 * combines the first source's provided component with the second source's dependency.
 */
package unnamed;

import org.json.JSONObject;

public final class SwitchingProvider2 implements Provider2 {
    public final ComponentSource firstProvider;
    public final ComponentSource secondProvider;
    public final int providerId;

    public SwitchingProvider2(ComponentSource firstProvider, ComponentSource secondProvider, int providerId) {
        this.providerId = providerId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                // The casts require the sources to be of these concrete types; otherwise get
                // throws ClassCastException.
                AdConfig2 adConfig2 = ((LazyValueSupplier)this.firstProvider).getTypedValue();
                JSONObject json = (JSONObject)((InstanceProvider)this.secondProvider).holder.value;
                // The JSON is checked for null before the component is built.
                Preconditions3.checkNotNull(json);
                return new JsonConfigComponent(adConfig2, json);
            default:
                SourceComponent sourceComponent = ((SourceComponentProvider)this.firstProvider).provide();
                ComponentDependency dependency = ((CastingProvider)this.secondProvider).get();
                return new CompositeComponent(sourceComponent, dependency);
        }
    }
}
