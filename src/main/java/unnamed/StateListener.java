/*
 * A callback interface with two no-argument, no-result hooks that callers invoke on implementers.
 */
package unnamed;

public interface StateListener {
   void onPrepare();

   void onFinish();
}
