/*
 * Callback that receives a new width and height pair.
 */
package unnamed;

/**
 * size 接口
 */

public interface SizeListener {
    void onSizeChanged(int width,int height);
}
