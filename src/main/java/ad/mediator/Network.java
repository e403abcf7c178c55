/*
 * Maps each network type to an implementation class name and builds that class by reflection, so a
 * network's code is only needed when it is present on the context's class loader. Type gives the
 * lowercase name used in configuration strings, and fromName() goes from such a string to an
 * instance through Type.fromString(). Subclasses supply the ad, options and mapper classes for
 * each ad format.
 */
package ad.mediator;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class Network {
    /**
     * Every Type constant has an entry, so fromType() throws only for a type missing from this
     * map.
     */
    private static Map<Type, String> networkClazz = new HashMap<Type, String>() {{
        put(Type.FAN, "ad.mediator.channel.fan.FAN");
        put(Type.ADMOB, "ad.mediator.channel.admob.AdMob");
        put(Type.IRONSOURCE, "ad.mediator.channel.ironsource.IronSource");
        put(Type.APPLOVIN, "ad.mediator.channel.applovin.AppLovin");
        put(Type.PANGLE, "ad.mediator.channel.pangle.Pangle");
        put(Type.UNITY, "ad.mediator.channel.unity.Unity");
    }};

    public static Network fromType(Context context, final Type type) {
        if (networkClazz.containsKey(type)) {
           try {
               String clazzName = networkClazz.get(type);
               // Loaded with the given context's class loader and its no-argument constructor; a
               // missing class, missing constructor or failing constructor prints the stack trace
               // and yields null instead of throwing.
               Class<?> clazz = context.getClassLoader().loadClass(clazzName);
               Constructor<?> constructor = clazz.getDeclaredConstructor();
               return (Network) constructor.newInstance();
           } catch (ClassNotFoundException | NoSuchMethodException e) {
               e.printStackTrace();
           } catch (IllegalAccessException e) {
               e.printStackTrace();
           } catch (InstantiationException e) {
               e.printStackTrace();
           } catch (InvocationTargetException e) {
               e.printStackTrace();
           }

           return null;
        }
        throw new IllegalArgumentException("No constant with text " + type.getName() + " found!");
    }

    public static Network fromName(Context context, String name) {
        // Unknown names throw IllegalArgumentException from Type.fromString() before any class
        // lookup.
        return fromType(context, Type.fromString(name));
    }

    public abstract Class getBannerClass();

    public abstract Class getBannerOptionClass();

    public abstract Class getInterstitialClass();

    public String getInterstitialEventPrefix() {
        // A subclass whose getName() returns "admob" gives "admob_it_".
        return getName() + "_it_";
    }

    public abstract Class getInterstitialOptionsClass();

    public abstract String getName();

    public abstract Class getNativeClass();

    public String getNativeEventPrefix() {
        return getName() + "_nt_";
    }

    public abstract Class getNativeMapperClass();

    public abstract Class getNativeOptionsClass();

    public abstract Class getRewardClass();

    public abstract Class getRewardOptionClass();

    public enum Type {
        FAN("fan"),
        APPLOVIN("applovin"),
        ADMOB("admob"),
        UNITY("unity"),
        PANGLE("pangle"),
        IRONSOURCE("ironsource");

        private String name;

        Type(String name) {
            this.name = name;
        }

        public static Type fromString(String text) {
            // Matches ignoring case, so "AdMob" and "ADMOB" both give ADMOB; no trimming is done
            // here.
            return Arrays
                    .stream(Type.values())
                    .filter(type -> type.getName().equalsIgnoreCase(text))
                    .findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("No constant with text " + text + " found!"));
        }

        public String getName() {
            return name;
        }
    }
}
