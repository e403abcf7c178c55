/*
 * Decides how a lifecycle observer class is handled and remembers the answer per class.
 * resolveObserverType returns 2 when generated adapter constructors exist for the class, either
 * found directly by name or gathered from observer superclasses and interfaces, and returns 1
 * otherwise. The constructors it finds are stored in generatedConstructors, and
 * createGeneratedAdapter instantiates them with the observer. Parent types are resolved
 * recursively first, and their cached results decide the child's outcome.
 */
package unnamed;

import androidx.lifecycle.ClassesInfoCache;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class GeneratedAdapterRegistry {
    /**
     * Maps each class already examined to its result, 1 or 2, so the reflection below runs only
     * once per class.
     */
    public static HashMap callbackTypeCache = new HashMap<>();
    /**
     * Maps each class of type 2 to its list of adapter constructors, each taking the observer as
     * its only argument.
     */
    public static HashMap generatedConstructors = new HashMap<>();

    /**
     * Each checked reflection failure, including an exception thrown inside the adapter's
     * constructor, is rethrown wrapped in RuntimeException.
     */
    public static GeneratedAdapter createGeneratedAdapter(
            Constructor<? extends GeneratedAdapter> constructor,
            Object instance
    ) {
        try {
            return constructor.newInstance(instance);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static int resolveObserverType(Class<?> klass) {
        Integer callbackCache = (Integer) callbackTypeCache.get(klass);
        if (callbackCache != null) {
            return callbackCache;
        }
        int type = 1;

        final String name = klass.getCanonicalName();
        // Classes with no canonical name, such as anonymous or local classes, get type 1 at once.
        if (name == null) {
            callbackTypeCache.put(klass, type);
            return type;
        }
        AccessibleObject accessor;
        try {
            Package aPackage = klass.getPackage();
            String fullClassName = klass.getCanonicalName();
            String aPackageName = aPackage != null ? aPackage.getName() : "";
            // Example: for canonical name com.x.Outer.Inner in package com.x, the package part is
            // stripped to Outer.Inner, renamed Outer_Inner_LifecycleAdapter and requalified as
            // com.x.Outer_Inner_LifecycleAdapter.
            String adapterName = !aPackageName.isEmpty() ? fullClassName.substring(aPackageName.length() + 1) : fullClassName;
            adapterName = toAdapterName(adapterName);
            String packageAdapterName = !aPackageName.isEmpty() ? aPackageName + "." + adapterName : adapterName;
            // The adapter must declare a constructor taking exactly this class. A missing adapter
            // class falls through to the checks below, but an adapter without that constructor
            // throws RuntimeException.
            accessor = Class.forName(packageAdapterName).getDeclaredConstructor(klass);
            if (!accessor.isAccessible()) {
                accessor.setAccessible(true);
            }
        } catch (ClassNotFoundException e) {
            accessor = null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        if (accessor != null) {
            generatedConstructors.put(
                    klass,
                    Collections.singletonList(accessor));
            type = 2;
        } else {
            // Whether the class has OnLifecycleEvent methods is first looked up in
            // ClassesInfoCache; otherwise the declared methods are scanned, and a negative answer
            // is stored back there.
            ClassesInfoCache infoCache = ClassesInfoCache.sInstance;
            Boolean hasLifecycleMethods = (Boolean) infoCache.mHasLifecycleMethods.get(klass);
            boolean annotated = false;
            if (hasLifecycleMethods == null) {
                Method[] methods;
                try {
                    methods = klass.getDeclaredMethods();
                } catch (NoClassDefFoundError e) {
                    throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                            e);
                }
                for (Method method : methods) {
                    if (method.getAnnotation(OnLifecycleEvent.class) != null) {
                        // createInfo receives the whole method array as soon as one annotated
                        // method is seen, and an annotated class keeps type 1.
                        infoCache.createInfo(klass, methods);
                        annotated = true;
                        break;
                    }
                }
                if (!annotated) {
                    infoCache.mHasLifecycleMethods.put(klass, Boolean.FALSE);
                }
            } else {
                annotated = hasLifecycleMethods;
            }
            // Classes without annotated methods collect the adapters of their observer parents.
            if (!annotated) {
                Class<?> superclass = klass.getSuperclass();
                List constructors = null;
                // If any lifecycle parent resolves to 1, the child is 1 too. Otherwise the child
                // takes the union of its parents' adapter constructors, superclass first and then
                // interfaces in declaration order.
                if (isLifecycleParent(superclass)) {
                    if (resolveObserverType(superclass) == 1) {
                        callbackTypeCache.put(klass, type);
                        return 1;
                    }
                    // The parent's list is copied so that adding interface constructors leaves the
                    // superclass's stored list unchanged.
                    constructors = new ArrayList<>((Collection) generatedConstructors.get(superclass));
                }
                for (Class<?> intrface : klass.getInterfaces()) {
                    if (!isLifecycleParent(intrface)) {
                        continue;
                    }
                    if (resolveObserverType(intrface) == 1) {
                        callbackTypeCache.put(klass, type);
                        return 1;
                    }
                    if (constructors == null) {
                        constructors = new ArrayList<>();
                    }
                    constructors.addAll((Collection) generatedConstructors.get(intrface));
                }
                // With no observer parents the list stays null and the type remains 1.
                if (constructors != null) {
                    generatedConstructors.put(klass, constructors);
                    type = 2;
                }
            }
        }
        callbackTypeCache.put(klass, type);
        return type;
    }

    private static boolean isLifecycleParent(Class<?> klass) {
        return klass != null && LifecycleObserver.class.isAssignableFrom(klass);
    }

    /**
     * Dots become underscores so that a nested class path forms a single class name.
     */
    public static String toAdapterName(String fullClassName) {
        return fullClassName.replace(".", "_") + "_LifecycleAdapter";
    }
}
