/*
 * Sits between a player and a child MediaPeriod and passes most calls straight through. It checks
 * that positions returned by the child do not pass endUs, and it reports Long.MIN_VALUE once the
 * child's buffered or next-load position reaches endUs. prepare registers it as the child's
 * callback, and it forwards onPrepared and continue-loading requests to the outer callback as
 * itself. Streams handed out by selectTracks are ClippingSampleStream wrappers around the child's
 * streams, reused while the child keeps the same stream. An endUs of Long.MIN_VALUE turns off the
 * end checks.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * Wraps a {@link MediaPeriod} and clips its sample streams so that it ends at a specified
 * time offset.
 */
public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriodCallback {

  public final MediaPeriod mediaPeriod;

  /**
   * Outer callback, set by prepare. onPrepared and onContinueLoadingRequested throw
   * NullPointerException if they run before it is set.
   */
  public MediaPeriodCallback callback;
  /**
   * Wrappers from the last selectTracks, indexed like its streams array, null where no stream is
   * selected.
   */
  public ClippingSampleStream[] sampleStreams;
  /**
   * Set to 0 at construction. The marker -9223372036854775807 means no initial discontinuity is
   * pending; selectTracks and seekToUs store it, and readDiscontinuity consumes the pending value.
   */
  public long pendingInitialDiscontinuityPositionUs;
  public long endUs;

  /**
   * @param mediaPeriod The media period to clip.
   * @param endUs The end time to apply for clipped period, or {@link Long#MIN_VALUE} to
   *     indicate the end of the source.
   */
  public ClippingMediaPeriod(MediaPeriod mediaPeriod, long endUs) {
    this.mediaPeriod = mediaPeriod;
    sampleStreams = new ClippingSampleStream[0];
    pendingInitialDiscontinuityPositionUs = 0;
    this.endUs = endUs;
  }

  @Override
  public void prepare(MediaPeriodCallback callback, long positionUs) {
    this.callback = callback;
    mediaPeriod.prepare(this, positionUs);
  }

  @Override
  public void maybeThrowPrepareError() throws IOException {
    mediaPeriod.maybeThrowPrepareError();
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    return mediaPeriod.getTrackGroups();
  }

  @Override
  public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags,
      SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
    // Incoming streams must be null or ClippingSampleStreams; they are unwrapped so that the child
    // only sees its own streams.
    sampleStreams = new ClippingSampleStream[streams.length];
    SampleStream[] internalStreams = new SampleStream[streams.length];
    for (int i = 0; i < streams.length; i++) {
      sampleStreams[i] = (ClippingSampleStream) streams[i];
      internalStreams[i] = sampleStreams[i] != null ? sampleStreams[i].sampleStream : null;
    }
    long enablePositionUs = mediaPeriod.selectTracks(selections, mayRetainStreamFlags,
        internalStreams, streamResetFlags, positionUs);
    long startUs = positionUs;
    if (isPendingInitialDiscontinuity()
        && positionUs == 0) {
      startUs = 0;
    }
    // Track selection clears any pending initial discontinuity, so later readDiscontinuity calls
    // go straight to the child.
    pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
    // Accepted when the child enabled at the requested position, or at a non-negative position
    // within endUs. E.g. with endUs 5_000_000, a request of 1_000_000 answered with 6_000_000
    // fails checkState.
    boolean seekInsideWindow =
            enablePositionUs == startUs
            || (enablePositionUs >= 0
            && (endUs == Long.MIN_VALUE
            || enablePositionUs <= endUs));
    CollectionUtils.checkState(seekInsideWindow);
    for (int i = 0; i < streams.length; i++) {
      // An existing wrapper is kept only while it still wraps the child's current stream; a new
      // child stream gets a fresh wrapper, which is written back into streams.
      if (internalStreams[i] == null) {
        sampleStreams[i] = null;
      } else if (sampleStreams[i] == null || sampleStreams[i].sampleStream != internalStreams[i]) {
        sampleStreams[i] = new ClippingSampleStream(this, internalStreams[i]);
      }
      streams[i] = sampleStreams[i];
    }
    return enablePositionUs;
  }

  @Override
  public void discardBuffer(long positionUs) {
    mediaPeriod.discardBuffer(positionUs);
  }

  @Override
  public long readDiscontinuity() {
    // The pending value is cleared first, so the recursive call takes the branch below and asks
    // the child.
    if (isPendingInitialDiscontinuity()) {
      long initialDiscontinuityUs = pendingInitialDiscontinuityPositionUs;
      pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
      // Always read an extra discontinuity in case the child read one before the initial seek.
      long childDiscontinuityUs = readDiscontinuity();
      // A child discontinuity takes priority; otherwise the stored initial position is returned,
      // e.g. 0 if nothing has changed it since construction.
      return childDiscontinuityUs != -9223372036854775807L ? childDiscontinuityUs
          : initialDiscontinuityUs;
    }
    long discontinuityUs = mediaPeriod.readDiscontinuity();
    if (discontinuityUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    // A reported position must be non-negative and, when clipping, not beyond endUs.
    CollectionUtils.checkState(discontinuityUs >= 0);
    boolean endPositionInWindow = endUs == Long.MIN_VALUE
            || discontinuityUs <= endUs;
    CollectionUtils.checkState(endPositionInWindow);
    return discontinuityUs;
  }

  @Override
  public long getBufferedPositionUs() {
    long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
    // Long.MIN_VALUE from the child passes through, and any position at or past endUs becomes
    // Long.MIN_VALUE. E.g. with endUs 10_000_000, a child value of 10_000_000 gives
    // Long.MIN_VALUE, while 9_999_999 is returned as is.
    return bufferedPositionUs == Long.MIN_VALUE
            || (endUs != Long.MIN_VALUE && bufferedPositionUs >= endUs)
            ? -9223372036854775808L : bufferedPositionUs;
  }

  @Override
  public long getNextLoadPositionUs() {
    long nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
    // Same clamping as getBufferedPositionUs, applied to the next load position.
    return nextLoadPositionUs == Long.MIN_VALUE
            || (endUs != Long.MIN_VALUE && nextLoadPositionUs >= endUs)
            ? -9223372036854775808L : nextLoadPositionUs;
  }

  @Override
  public boolean continueLoading(long positionUs) {
    return mediaPeriod.continueLoading(positionUs);
  }

  @Override
  public boolean isLoading() {
    return mediaPeriod.isLoading();
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    mediaPeriod.reevaluateBuffer(positionUs);
  }

  @Override
  public void onPrepared(MediaPeriod mediaPeriod) {
    // Reports this wrapper, not the child, as the prepared period.
    Objects.requireNonNull(callback).onPrepared(this);
  }

  @Override
  public void onContinueLoadingRequested(SequenceableLoader source) {
    MediaPeriod mediaPeriod = (MediaPeriod) source;
    Objects.requireNonNull(callback).onContinueLoadingRequested(this);
  }

  @Override
  public long seekToUs(long positionUs) {
    // A seek drops any pending initial discontinuity and clears each wrapper's sentEos flag before
    // the child seeks.
    pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
    boolean seekInsideWindow = false;
    for (ClippingSampleStream sampleStream : sampleStreams) {
      if (sampleStream != null) {
        sampleStream.sentEos = false;
      }
    }
    long seekUs = mediaPeriod.seekToUs(positionUs);
    // An exact seek is accepted outright; any other result must be non-negative and within endUs.
    if (seekUs != positionUs) {
      seekInsideWindow = seekUs >= 0
              && (endUs == Long.MIN_VALUE
              || seekUs <= endUs);
    } else {
      seekInsideWindow = true;
    }
    CollectionUtils.checkState(seekInsideWindow);
    return seekUs;
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    // Position 0 returns 0 without asking the child.
    if (positionUs == 0) {
      return 0;
    }
    // The tolerances are clamped so that an adjusted seek stays within 0 and endUs. E.g.
    // positionUs 3_000_000, endUs 4_000_000 and both tolerances at 2_000_000 give before 2_000_000
    // and after 1_000_000.
    long toleranceBeforeUs = Util.constrainValue(seekParameters.toleranceBeforeUs, 0,
        positionUs);
    long toleranceAfterUs = Util.constrainValue(seekParameters.toleranceAfterUs, 0,
        endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs - positionUs);
    // The caller's SeekParameters object is passed on unchanged when no clamping was needed.
    if (toleranceBeforeUs != seekParameters.toleranceBeforeUs
        || toleranceAfterUs != seekParameters.toleranceAfterUs) {
      seekParameters = new SeekParameters(toleranceBeforeUs, toleranceAfterUs);
    }
    return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
  }

  // Internal methods.

  public boolean isPendingInitialDiscontinuity() {
    // True from construction until selectTracks, seekToUs or readDiscontinuity stores the marker.
    return pendingInitialDiscontinuityPositionUs != -9223372036854775807L;
  }

}
