/*
 * Builds component definitions that register ParserService. One variant uses a fixed name and
 * version, and the other declares a Context dependency and turns that Context into a string
 * through a caller-supplied Describer when the factory runs.
 */
package unnamed;

import android.content.Context;

public final class DependencyRegistrar {

    /**
     * The name and version are bound into the factory cache now, so the definition carries no
     * dependencies.
     */
    public static ComponentDefinition<?> createSimple(String name, String version) {
        ComponentFactoryCache componentFactoryCache = new ComponentFactoryCache(name, version);
        ComponentDefinition.Builder builder = ComponentDefinition.builder(ParserService.class);
        builder.type = 1;
        builder.factory = new ComponentInstantiator(componentFactoryCache);
        return builder.build();
    }

    /**
     * 构建一个依赖 Context 的组件定义。
     */
    public static ComponentDefinition<?> createWithContext(String name, Describer<Context> describer) {
        ComponentDefinition.Builder builder = ComponentDefinition.builder(ParserService.class);
        builder.type = 1;
        // Declaring Context here lets the container supply it to the ComponentBinder factory
        // below.
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new ComponentBinder(name, describer);
        return builder.build();
    }

    /**
     * 将对象转换为字符串。
     *
     * @param <T> 要转换的对象类型。
     */
    public interface Describer<T> {
        String describe(T context);
    }
}
