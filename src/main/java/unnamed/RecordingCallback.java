/*
 * Reacts to recording start and stop for a VideoRecorder, and does nothing beyond the time refresh
 * while the recorder has no session. onStart sets the recording flag, resets every RecordStats
 * field, notifies the listener and any chained callback, and derives the frame interval from the
 * encoder format. onStop clears the flag, notifies the chained callback before the listener, and
 * builds at most one metric JSON event per start from the stats gathered in between.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordingCallback implements MediaEncoderMuxer.RecordingControl {
    public final VideoRecorder recorder;

    @Override
    public final void onStart() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        VideoRecorder current = this.recorder;
        // Without a session the start is ignored: the recording flag and the previous stats stay
        // as they were.
        if (current.session != null) {
            current.baseTimestamp = -1;

            this.recorder.recording = true;
            RecordStats stats = this.recorder.stats;
            // Stats are cleared here rather than in onStop, so a finished recording's numbers stay
            // readable until the next start; reported=false allows the next onStop to report
            // again.
            stats.reported = false;
            stats.startTimeNs = System.nanoTime();
            stats.dropCount = 0;
            stats.realMaxPendingCount = 0;
            stats.settingMaxPendingCount = 0L;
            stats.recordStartNs = 0L;
            stats.recordEndNs = 0L;
            stats.fenceError = false;
            stats.fenceErrorType = "none";
            stats.fenceErrorEglCheckResult = "none";
            stats.fenceErrorTriggerIndex = -1;
            stats.waitClientError = false;
            stats.waitClientErrorTriggerIndex = -1;
            stats.waitClientErrorType = "none";
            stats.waitClientErrorEglCheckResult = "none";
            stats.recordModeEnabled = false;
            stats.recordModeFirst = false;
            stats.totalDrawCost = 0L;
            stats.totalDrawCount = 0;
            stats.totalStuckDrawCost = 0L;
            stats.totalStuckDrawCount = 0;
            stats.totalWaitDrawCost = 0L;

            VideoRecorder owner = this.recorder;

            // The listener is told only after the flag and stats are reset, so it sees the fresh
            // state.
            owner.recordListener.onRecordStarted(owner);

            MediaEncoderMuxer.RecordingControl control;
            // The optional chained control hears after the listener; onStop notifies them in the
            // opposite order.
            if ((control = this.recorder.callback) != null) {
                control.onStart();
            }

            int frameRate;
            // A frame-rate of zero or less falls back to 24 frames per second.
            if ((frameRate = this.recorder.videoEncoder.format.getInteger("frame-rate")) <= 0) {
                frameRate = 24;
            }

            // frameIntervalNs is one second over the rate in float nanoseconds, e.g. 24 fps gives
            // about 41,666,667; lastFrameTime becomes minus that interval minus one, more than a
            // full interval before time zero.
            this.recorder.lastFrameTime = -(this.recorder.frameIntervalNs = 1.0F / frameRate * 1.0E9F) - 1.0F;
        }
    }

    @Override
    public final void onStop() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }

        // Same session guard as onStart; without a session nothing is stopped or reported.
        if (this.recorder.session != null) {
            long startTimestamp = System.nanoTime();

            this.recorder.recording = false;
            if (this.recorder.callback != null) {
                this.recorder.callback.onStop();
            }

            this.recorder.recordListener.onRecordStopped(this.recorder);
            RecordStats stats = this.recorder.stats;
            // reported makes the metric event one-shot per start; a second onStop without a new
            // onStart sends nothing.
            if (!stats.reported) {
                stats.reported = true;
                // Nanoseconds since onStart become whole milliseconds by integer division, e.g.
                // 2,500,400,000 ns gives 2500 ms.
                long totalDurationMs = (System.nanoTime() - stats.startTimeNs) / (long)1000000;

                try {
                    JSONObject event = new JSONObject();
                    event.put("category", "metric");
                    event.put("name", "camera_sdk_record");
                    JSONObject label = new JSONObject();
                    String recordMode;
                    // record_mode is "0" when record mode is off, "1" when it is on and first, and
                    // "2" when it is on but not first.
                    if (stats.recordModeEnabled) {
                        if (stats.recordModeFirst) {
                            recordMode = "1";
                        } else {
                            recordMode = "2";
                        }
                    } else {
                        recordMode = "0";
                    }

                    label.put("record_mode", recordMode);
                    label.put("setting_max_pending_count", String.valueOf(stats.settingMaxPendingCount));
                    label.put("real_max_pending_count", String.valueOf(stats.realMaxPendingCount));
                    label.put("fence_error_type", stats.fenceErrorType);
                    label.put("fence_error_egl_check_result", stats.fenceErrorEglCheckResult);
                    label.put("wait_client_error_type", stats.waitClientErrorType);
                    label.put("wait_client_error_egl_check_result", stats.waitClientErrorEglCheckResult);
                    event.put("label", label);
                    JSONObject metric = new JSONObject();
                    metric.put("fence_error_trigger_index", stats.fenceErrorTriggerIndex);
                    metric.put("wait_client_error_trigger_index", stats.waitClientErrorTriggerIndex);
                    metric.put("drop_count", stats.dropCount);
                    metric.put("record_total_duration", totalDurationMs);
                    // Uses the recordStartNs and recordEndNs stamps, which onStart zeroes, so this
                    // reads 0 unless both are set during recording.
                    metric.put("record_real_duration", (stats.recordEndNs - stats.recordStartNs) / (long)1000000);
                    metric.put("fence_error", stats.fenceError ? 1 : 0);
                    metric.put("wait_client_error", stats.waitClientError ? 1 : 0);

                    long average;
                    // Each average uses integer division and reports 0 when its count is zero,
                    // e.g. a draw cost of 1000 over 3 draws gives 333; the wait average also
                    // divides by totalDrawCount.
                    if (stats.totalDrawCount == 0) {
                        average = 0L;
                    } else {
                        average = stats.totalDrawCost / (long)stats.totalDrawCount;
                    }

                    metric.put("avg_draw_cost", average);
                    if (stats.totalDrawCount == 0) {
                        average = 0L;
                    } else {
                        average = stats.totalWaitDrawCost / (long)stats.totalDrawCount;
                    }

                    metric.put("avg_wait_draw_cost", average);
                    if (stats.totalStuckDrawCount == 0) {
                        average = 0L;
                    } else {
                        average = stats.totalStuckDrawCost / (long)stats.totalStuckDrawCount;
                    }

                    metric.put("avg_stuck_draw_cost", average);
                    metric.put("total_draw_count", stats.totalDrawCount);
                    metric.put("total_stuck_draw_count", stats.totalStuckDrawCount);
                    event.put("metric", metric);
                    event.put("baggage", new JSONObject());
                    if (stats.metricsReporter.sink != null) {
                        throw null;
                    }
                } catch (JSONException e) {
                    ;
                }
            }

            if (MakeupUtils2.timeEnabled) {
                long elapsedMs = (System.nanoTime() - startTimestamp) / (long)1000000;
                MakeupUtils2.refreshTimeIfEnabled();
            }
        }
    }

    public RecordingCallback(VideoRecorder recorder) {
        this.recorder = recorder;
    }
}
