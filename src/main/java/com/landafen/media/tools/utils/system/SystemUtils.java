/*
 * Holds eight constant feature flags and an AspectJ join-point descriptor, all set once in the
 * static initializer. The descriptor is built through the AspectJ runtime Factory and describes a
 * method-call to Method.invoke. Every flag is assigned true, and because the flags are final
 * static they cannot change afterward.
 */
package com.landafen.media.tools.utils.system;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SystemUtils {
    private static JoinPoint.StaticPart staticPart;

    /**
     * Checked exception that is created either with no cause or wrapping another throwable.
     */
    public static class SystemUtilsException extends Exception {

        private static final long serialVersionUID = -7256483361095147596L;

        public SystemUtilsException() {
        }

        public SystemUtilsException(Throwable cause) {
            super(cause);
        }
    }

    static {
        // A static initializer may assign blank final static fields declared further down the
        // class, which is why the flags can be set here before their declarations.
        initStaticPart();

        featureA = true;
        featureB = true;
        featureC = true;
        featureD = true;
        featureE = true;
        featureF = true;
        featureG = true;
        featureH = true;
    }

	private static void initStaticPart() {
		Factory factory = new Factory("SystemUtils.java", SystemUtils.class);
		SystemUtils.staticPart = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 83);
	}

    public final static boolean featureA;
    public final static boolean featureB;
    public final static boolean featureC;
    public final static boolean featureD;
    public final static boolean featureE;
    public final static boolean featureF;
    public final static boolean featureG;
    public final static boolean featureH;
}
