/*
 * Supplies a value in one of two modes chosen by the constructor. Mode 0 chooses between two
 * providers' values based on whether a setting is present. Mode 1 builds a set from a context
 * value and the shared AppOpenAdManager instance.
 */
package unnamed;

import java.util.Set;

/**
 * 多路提供器 - 处理多种提供逻辑
 */
public final class MultiProvider implements Provider2 {

    public final int type;
    public final Object dependency;
    public final ComponentSource source;
    public final ComponentSource fallback;

    public MultiProvider(MakeupHelper makeupHelper, ComponentSource componentSource) {
        ObjectFactory2 empty = ConfigHelper.bufferPool;
        // This constructor selects mode 1 and stores a shared pool object as fallback, which get
        // does not read in that mode.
        this.type = 1;
        this.dependency = makeupHelper;
        this.source = componentSource;
        this.fallback = empty;
    }

    public MultiProvider(ComponentSource primary, ComponentSource fallback, ComponentSource dependency) {
        this.type = 0;
        this.source = primary;
        this.fallback = fallback;
        this.dependency = dependency;
    }

    /**
     * 获取适配结果
     */
    @Override
    public final Object get() {
        switch (type) {
            case 0:
                // 处理主源、备用源和依赖关系
                AdSettings settings = ((SettingsHolder)source).getSettings();
                Object resource = ((ObjectValueProvider) fallback).get();
                ValueResult preference = ((ResultValueProvider) (ComponentSource) dependency).get();

                // Both providers are queried before the choice, so each runs even when its value
                // is thrown away; a null setting selects the dependency's value, otherwise the
                // fallback's.
                return (settings.getSetting() == null) ? preference : resource;

            default:
                ContextValue contextValue = (ContextValue) source.get();
                AdContextHolder holder = AppOpenAdManager.INSTANCE;
                Preconditions3.checkNotNull(holder);
                Set result = MakeupHelper.singletonIfEnabled(contextValue, holder);
                Preconditions3.checkNotNull(result);
                return result;
        }
    }
}
