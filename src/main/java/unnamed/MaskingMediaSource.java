/*
 * Wraps a child media source and exposes a masking timeline that exists before the child has one.
 * Until the child reports its first timeline, createPeriod returns an unprepared
 * MaskingMediaPeriod, keeps it as pendingPeriod and starts preparing the child.
 * onChildSourceInfoChanged then builds the real masking timeline, moves the pending period's start
 * position onto it and creates the child period. Period uids are mapped both ways between the
 * placeholder uid the player sees and the child's real uid. The three boolean flags track these
 * stages and are reset on release.
 */
package unnamed;

import android.util.Pair;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class MaskingMediaSource extends BaseMediaSource {

    public final MediaSource mediaSource;
    public final boolean useLazyPreparation;
    public final TimelineWindow window;
    public final TimelinePeriod period;

    /**
     * Starts as a placeholder and is replaced or cloned each time the child reports a timeline.
     */
    public MaskingTimeline maskingTimeline;
    /**
     * The period requested before any timeline arrived; prepared in onChildSourceInfoChanged and
     * cleared when it is released.
     */
    public MaskingMediaPeriod pendingPeriod;
    /**
     * Set once the child has been asked to prepare, so it is asked only once until unprepare or
     * release clears the flag.
     */
    public boolean hasPendingPrepare;
    public boolean isTimelinePrepared;
    /**
     * Once set, later timelines are folded into the existing masking timeline through cloneWith
     * instead of building a new one; only release clears it.
     */
    public boolean hasTimelineSet;

    /** @param useLazyPreparation Whether to lazily prepare {@link MediaPeriod}s. */
    public MaskingMediaSource(MediaSource mediaSource, boolean useLazyPreparation) {
        this.mediaSource = mediaSource;
        // Lazy mode defers child preparation until the first createPeriod; otherwise
        // prepareSourceInternal starts it at once.
        if (useLazyPreparation) {
            mediaSource.enableLazyPreparation();
        }
        this.useLazyPreparation = useLazyPreparation;
        window = new TimelineWindow();
        period = new TimelinePeriod();

        mediaSource.checkSource();
        PlayerId playerId = mediaSource.getPlayerId();
        // Placeholder window and period uids stand in until the child reports a timeline.
        maskingTimeline = new MaskingTimeline(
              new PlaceholderTimeline(playerId),
              TimelineWindow.DUMMY_UID,
              MaskingTimeline.PLACEHOLDER_UID);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        // Only a period whose child period was created has anything to release in the child;
        // dropping the pending reference keeps a later timeline from preparing a released period.
        MaskingMediaPeriod maskingMediaPeriod = (MaskingMediaPeriod) mediaPeriod;
        MediaPeriod childPeriod = maskingMediaPeriod.mediaPeriod;
        if (childPeriod != null) {
            MediaSource childSource = maskingMediaPeriod.mediaSource;
            Objects.requireNonNull(childSource);
            childSource.releasePeriod(childPeriod);
        }
        if (mediaPeriod == pendingPeriod) {
            pendingPeriod = null;
        }
    }

    @Override
    public final void prepareSourceInternal(PlaybackListener mediaTransferListener) {
        this.mediaTransferListener = mediaTransferListener;
        eventHandler = HandlerUtils.createHandler();
        // Eager mode prepares the child now, and hasPendingPrepare stops createPeriod from doing
        // it again.
        if (!useLazyPreparation) {
            hasPendingPrepare = true;
            prepareChildSource(null, mediaSource);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        isTimelinePrepared = false;
        hasTimelineSet = false;
        hasPendingPrepare = false;
        super.releaseSourceInternal();
    }

    @Override
    public final void unprepareSourceInternal() {
        // Unlike release, unprepare keeps hasTimelineSet, so the next timeline is still cloned
        // into the current one.
        isTimelinePrepared = false;
        hasPendingPrepare = false;
        super.unprepareSourceInternal();
    }

    @Override
    public final MediaPeriodId processMediaPeriodId(
      Object childSourceId, MediaPeriodId mediaPeriodId) {
        Object periodUid = mediaPeriodId.periodUid;
        // A child period uid equal to the masking timeline's real uid is reported under the
        // placeholder uid, the reverse of the mapping in createPeriod.
        if (maskingTimeline.uid != null && maskingTimeline.uid.equals(periodUid)) {
            periodUid = MaskingTimeline.PLACEHOLDER_UID;
        }
        return mediaPeriodId.copyWithPeriodUid(periodUid);
    }

    @Override
    public final void onChildSourceInfoChanged(
      Object childSourceId, MediaSource mediaSource, Timeline timeline) {
        MediaPeriodId idForMaskingPeriodPreparation = null;
        // Already prepared: fold in the new timeline and clamp the pending position to it again.
        if (isTimelinePrepared) {
            maskingTimeline = maskingTimeline.cloneWith(timeline);
            if (pendingPeriod != null) {
                updatePendingPosition(pendingPeriod.preparePositionUs);
            }
        } else {
            // An empty first timeline has no window to position in, so it is wrapped with
            // placeholder uids unless a timeline was set before.
            if (timeline.isEmpty()) {
                maskingTimeline =
                  hasTimelineSet
                      ? maskingTimeline.cloneWith(timeline)
                      : new MaskingTimeline(
                          timeline, TimelineWindow.DUMMY_UID, MaskingTimeline.PLACEHOLDER_UID);
            } else {
                timeline.getWindow(/* windowIndex= */ 0, window, /* defaultPositionProjectionUs= */ 0);
                Object windowUid = window.uid;
                Object newPeriodUid;
                long windowDefaultPositionUs = window.defaultPositionUs;
                // A nonzero start position on an early period replaces the window default when
                // resolving the period; zero keeps the default.
                if (pendingPeriod != null) {
                    long periodPositionUs = pendingPeriod.startPositionUs;
                    maskingTimeline.getPeriodByUid(pendingPeriod.id.periodUid, period);
                    maskingTimeline.getWindow(
                        /* windowIndex= */ 0, window, /* defaultPositionProjectionUs= */ 0);
                    if (periodPositionUs != 0) {
                        windowDefaultPositionUs = periodPositionUs;
                    }
                }
                // Resolves window 0 at the chosen position to a period uid and position; that uid
                // becomes the real one behind the placeholder.
                Pair<Object, Long> periodPositionUs =
                    timeline.getPeriodPosition(
                        window, period, /* windowIndex= */ 0, windowDefaultPositionUs);
                newPeriodUid = (Object) periodPositionUs.first;
                long newWindowPositionUs = periodPositionUs.second;
                MaskingTimeline newTimeline =
                    hasTimelineSet
                        ? maskingTimeline.cloneWith(timeline)
                        : new MaskingTimeline(timeline, windowUid, newPeriodUid);
                maskingTimeline = newTimeline;
                if (pendingPeriod != null) {
                    updatePendingPosition(newWindowPositionUs);
                    MediaPeriodId id = pendingPeriod.id;
                    Object periodUid = id.periodUid;
                    // The placeholder uid is swapped for the real one so the child is asked for a
                    // period it knows.
                    if (maskingTimeline.uid != null && periodUid.equals(MaskingTimeline.PLACEHOLDER_UID)) {
                        periodUid = maskingTimeline.uid;
                    }
                    idForMaskingPeriodPreparation =
                        id.copyWithPeriodUid(periodUid);
                }
            }
        }
        // Both flags are set on every path, including an empty timeline.
        hasTimelineSet = true;
        isTimelinePrepared = true;
        refreshSourceInfo(maskingTimeline);
        if (idForMaskingPeriodPreparation != null) {
            MaskingMediaPeriod unpreparedPeriod = pendingPeriod;
            Objects.requireNonNull(unpreparedPeriod);
            unpreparedPeriod.createPeriod(idForMaskingPeriodPreparation);
        }
    }

    @Override
    public final MaskingMediaPeriod createPeriod(
      MediaPeriodId id,
      Allocator allocator, long startPositionUs) {
        MaskingMediaPeriod mediaPeriod = new MaskingMediaPeriod(id, allocator, startPositionUs);
        // A new period must not already be attached to a source.
        Assertions.checkState(mediaPeriod.mediaSource == null);
        mediaPeriod.mediaSource = mediaSource;
        if (isTimelinePrepared) {
            Object periodUid = id.periodUid;
            if (maskingTimeline.uid != null && periodUid.equals(MaskingTimeline.PLACEHOLDER_UID)) {
                periodUid = maskingTimeline.uid;
            }
            mediaPeriod.createPeriod(id.copyWithPeriodUid(periodUid));
        } else {
            // Store the period to prepare it when we receive the timeline.
            pendingPeriod = mediaPeriod;
            // Only the first early period starts child preparation; a later one just replaces
            // pendingPeriod.
            if (!hasPendingPrepare) {
                hasPendingPrepare = true;
                prepareChildSource(null, mediaSource);
            }
        }
        return mediaPeriod;
    }

    @RequiresNonNull("unpreparedMaskingMediaPeriod")
    public final void updatePendingPosition(long positionUs) {
        MaskingMediaPeriod unpreparedMaskingMediaPeriod = pendingPeriod;
        int pendingMediaPeriodIndex = maskingTimeline.getIndexOfPeriod(unpreparedMaskingMediaPeriod.id.periodUid);
        // A pending period whose uid is not in the timeline keeps its position.
        if (pendingMediaPeriodIndex == -1)  {
            return;
        }
        maskingTimeline.getPeriod(pendingMediaPeriodIndex, period, /* setIds= */ false);
        long pendingMediaPeriodDurationUs = period.durationUs;
        // Unless the duration holds the sentinel -9223372036854775807, a position at or past the
        // end moves one microsecond inside: 5000000 against a 3000000 duration becomes 2999999,
        // and a zero duration gives 0.
        if (pendingMediaPeriodDurationUs != -9223372036854775807L && positionUs >= pendingMediaPeriodDurationUs) {
            positionUs = Math.max(0, pendingMediaPeriodDurationUs - 1);
        }
        unpreparedMaskingMediaPeriod.preparePositionUs = positionUs;
    }

    @Override
    public final PlayerId getPlayerId() {
        return mediaSource.getPlayerId();
    }
}
