/*
 * Turns DVB subtitle payloads into samples on one text track per SubtitleInfo, and each track gets
 * the same bytes. createTracks must run first. After that, startSegment opens a sample only for
 * data-aligned packets. consume checks two leading header bytes, 0x20 and then 0x00, and copies
 * the rest to every track. flushOutputs writes a key-frame sample of the accumulated size at the
 * start time. A wrong header byte drops the whole sample.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleReader implements ElementaryStreamReader {

    public final List<SubtitleInfo> subtitleInfos;
    public final TrackOutput[] outputTracks;
    public boolean started;
    public long startTimeUs;
    public int sampleBytes;
    /**
     * Header bytes still to check: 2, then 1, then 0 once the payload may be copied.
     */
    public int remainingSkipSamples;

    public DvbSubtitleReader(List<SubtitleInfo> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
        this.outputTracks = new TrackOutput[subtitleInfos.size()];
        // -9223372036854775807L marks an unset time
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputTracks.length; i++) {
            SubtitleInfo subtitleInfo = subtitleInfos.get(i);
            idGenerator.generateNewId();
            // track type 3: text
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.id = idGenerator.getFormatId();
            formatBuilder.sampleMimeType = "application/dvbsubs";
            formatBuilder.initializationData = Collections.singletonList(subtitleInfo.initializationData);
            formatBuilder.language = subtitleInfo.language;
            output.format(new Format(formatBuilder));
            outputTracks[i] = output;
        }
    }

    @Override
    public final void reset() {
        started = false;
        startTimeUs = -9223372036854775807L;
    }

    @Override
    public final void startSegment(long pesTimeUs, int flags) {
        // flag 4: data alignment indicator
        if ((flags & 4) == 0) {
            return;
        }
        started = true;
        // A packet without a time keeps the previous start time.
        if (pesTimeUs != -9223372036854775807L) {
            startTimeUs = pesTimeUs;
        }
        sampleBytes = 0;
        remainingSkipSamples = 2;
    }

    @Override
    public final void consume(ParsableByteArray data) {
        if (!started) {
            return;
        }
        // Both checks can pass in one call because checkHeader decrements the counter. For
        // example, a buffer of 0x20, 0x00 and then 8 more bytes passes both checks and writes 8
        // bytes.
        if (remainingSkipSamples == 2 && !checkHeader(data, 0x20)) {

            return;
        }
        if (remainingSkipSamples == 1 && !checkHeader(data, 0x00)) {

            return;
        }
        int position = data.position;
        int bytesToWrite = data.limit - position;
        for (TrackOutput trackOutput : outputTracks) {
            // Rewinds for each track so every output receives the same bytes from the same start.
            data.setPosition(position);
            trackOutput.sampleData(data, bytesToWrite);
        }
        sampleBytes += bytesToWrite;
    }

    @Override
    public final void flushOutputs() {
        if (!started) {
            return;
        }
        // Without a known start time, no sample metadata is written for the bytes already sent.
        if (startTimeUs != -9223372036854775807L) {
            for (TrackOutput trackOutput : outputTracks) {
                // flag 1: key frame
                trackOutput.sampleMetadata(startTimeUs, 1, sampleBytes, 0, null);
            }
        }
        started = false;
    }

    public final boolean checkHeader(ParsableByteArray data, int expectedHeaderValue) {
        // An empty buffer returns false without touching the counter, so the same header byte is
        // checked on the next consume call.
        if (data.limit - data.position == 0) {

            return false;
        }
        // The byte is consumed even on a match, so header bytes never reach the tracks. A mismatch
        // stops the sample until the next startSegment.
        if (data.readUnsignedByte() != expectedHeaderValue) {
            started = false;
        }
        remainingSkipSamples--;
        return started;
    }
}
