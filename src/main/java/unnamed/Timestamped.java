/*
 * Implementers expose a time in milliseconds, a tag string and a validity flag.
 */
package unnamed;

public interface Timestamped {
   long getTimeMillis();

   String getTag();

   boolean isValid();
}
