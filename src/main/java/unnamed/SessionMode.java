/*
 * Selects whether work runs with a session or without one.
 */
package unnamed;

public enum SessionMode {
   Session,
   None
}
