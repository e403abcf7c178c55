/*
 * Deprecated contract for obtaining a key manager and a key factory entry; either call may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

@Deprecated
public interface KeyHandleProvider {
  KeyManagerEntry getKeyManager() throws GeneralSecurityException;

  KeyFactoryEntry getKeyFactory() throws GeneralSecurityException;
}
