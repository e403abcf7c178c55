/*
 * Callback that receives a single TransformEvent when a result is ready.
 */
package unnamed;

public interface ResultCallback6 {

    void onResult(TransformEvent provideTransformEvent) ;

}
