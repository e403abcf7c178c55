/*
 * Contract for a value that reset clears and isValid tests.
 */
package unnamed;

public interface ResultValue {

   void reset();
   boolean isValid();
}
