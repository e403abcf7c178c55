/*
 * Declares a callback for segmentation results and a frame timestamp getter, on top of
 * ExtendedSource.
 */
package unnamed;

import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentResult;

public interface SegmentListener extends ExtendedSource {
    void onSegmentResult(MTSegmentResult mTSegmentResult);
    long getFrameTimestamp();
}
