/*
 * Contract for getting a PrimitiveFactory for a class, which may throw GeneralSecurityException,
 * getting the primary one, and reporting the key classes and key types.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

public interface PrimitiveWrapper {
    PrimitiveFactory getPrimitive(Class primitiveClass) throws GeneralSecurityException;

    PrimitiveFactory getPrimaryPrimitive();

    Class getKeyClass();

    Class getPublicKeyClass();

    Set getKeyTypes();
}
