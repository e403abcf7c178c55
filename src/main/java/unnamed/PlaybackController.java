/*
 * Contract for a playback source. Its owner asks whether playback may start or continue at an
 * estimated position and speed, drives it through start, pause, reset and release, wires track
 * outputs to slots, and reads its sample queue and position.
 */
package unnamed;

public interface PlaybackController {

    boolean canContinueAt(long startPositionEstimate,
                          float playbackSpeed);

    boolean canStartPlayback(long startPositionEstimate,
                             float playbackSpeed,
                             boolean isRebuffering,
                             long queueReadCapacityEstimate);

    SampleBuffer getSampleQueue();

    void pausePlayback();

    void releasePlayback();

    void resetPlayback();

    void setTrackOutputs(PlaybackTrack[] trackGroups,
                         TrackSlot[] trackGroupToSampleQueueIndex);

    void startPlayback();

    long getPositionUs();
}
