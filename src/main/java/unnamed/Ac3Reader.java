/*
 * Turns a byte stream of AC-3 or E-AC-3 audio into samples for one track, using a three-state
 * machine in consume. State 0 hunts for the 0x0B 0x77 sync word, state 1 collects a fixed 128-byte
 * header and parses it, and state 2 copies the rest of the frame. The parsed header sets the frame
 * size and the sample duration, and decides whether a new Format must be published; the 128 header
 * bytes go out ahead of the remainder. Timestamps come from packetStarted and advance by one frame
 * duration per emitted sample. createTracks must run before consume, since consume writes to the
 * trackOutput it sets.
 */
package unnamed;

public final class Ac3Reader implements ElementaryStreamReader {

    public final String language;
    /**
     * headerBytes below is built over headerBits.a. Header bytes are written through headerBytes.a
     * but parsed through headerBits, so both must keep referring to the same array.
     */
    public final ParsableBitArray headerBits = new ParsableBitArray(new byte[128], 128);
    public final ParsableByteArray headerBytes = new ParsableByteArray(headerBits.a);

    public String trackId;
    public TrackOutput trackOutput;

    /**
     * 0 means searching for sync, 1 means reading the header and 2 means copying the frame body;
     * consume cycles 0, 1, 2, 0 once per frame.
     */
    public int state = 0;
    /**
     * True when the last byte seen was 0x0B. It carries across consume calls, so a sync word split
     * between two buffers is still found.
     */
    public boolean foundSync;
    /**
     * Total frame length in bytes, header included, taken from the parsed header; state 2 ends
     * when sampleBytesWritten reaches it.
     */
    public int frameSize;

    // Used when parsing the header.
    public Format format;
    /**
     * Time covered by one frame. For example, 1536 samples at 48000 Hz gives 1536 * 1000000 /
     * 48000 = 32000 µs.
     */
    public long frameDurationUs;

    // Used when reading the samples; -9223372036854775807L marks an unset time.
    public long timeUs;
    /**
     * Bytes of the current frame handled so far, counting the sync bytes and the header. It is the
     * write offset into the header buffer in state 1 and the progress toward frameSize in state 2.
     */
    public int sampleBytesWritten;

    public Ac3Reader(String language) {
        this.language = language;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public void zzc() {}

    /**
     * Drops any partial frame and the timestamp, so the next consume starts a fresh sync search.
     * format is kept, so an unchanged stream does not publish it again.
     */
    @Override
    public void zze() {
        state = 0;
        sampleBytesWritten = 0;
        foundSync = false;
        timeUs = -9223372036854775807L;
    }

    /**
     * A packet without a time leaves timeUs alone, so samples keep being timed by adding
     * frameDurationUs to the last known value.
     */
    @Override
    public void packetStarted(long timeUs, int flags) {
        if (timeUs != -9223372036854775807L) {
            this.timeUs = timeUs;
        }
    }

    @Override
    public void consume(ParsableByteArray data) {
        Assertions.o(trackOutput);
        // Each pass runs one state and may leave bytes for the next state, so a single buffer can
        // complete several frames.
        while (data.c - data.b > 0) {
            switch (state) {
                case 0: // Find the start of the next frame.
                    while (data.c - data.b > 0) {
                        // The sync word is 0x0B followed by 0x77. A 0x0B that follows a 0x0B keeps
                        // foundSync set, so 0x0B 0x0B 0x77 still matches on its last two bytes.
                        if (!foundSync) {
                            foundSync = data.o() == 0xB;
                        } else {
                            int secondByte = data.o();
                            if (secondByte == 0x77) {
                                foundSync = false;
                                state = 1;
                                // The sync bytes were taken out of data, so they are put back at
                                // the start of the header buffer to keep the frame whole; reading
                                // resumes at offset 2.
                                headerBytes.a[0] = 0xB;
                                headerBytes.a[1] = 0x77;
                                sampleBytesWritten = 2;
                                // This leaves only the search loop; the switch then ends and the
                                // outer loop runs state 1 on the bytes that follow.
                                break;
                            }
                            foundSync = secondByte == 0xB;
                        }
                    }
                    break;
                case 1: // Fill a buffer containing the entire frame header.
                    byte[] headerData = headerBytes.a;
                    // Reads no more than what remains of the 128-byte header. A short buffer
                    // leaves state 1 in place, and the next consume continues at
                    // sampleBytesWritten.
                    int bytesToRead = Math.min(data.c
                            - data.b, 128 - sampleBytesWritten);
                    data.readBytes(headerData, sampleBytesWritten, bytesToRead);
                    sampleBytesWritten += bytesToRead;
                    if (sampleBytesWritten == 128) {
                        // Parse the frame.
                        headerBits.f(0);
                        ParsableBitArray frame = headerBits;
                        // For both formats, bsid sits 40 bits into the header, and values above 10
                        // are treated as E-AC-3. The position is restored afterwards so that each
                        // branch reads from the start of the header.
                        int initialOffset = frame.b();
                        frame.h(40);
                        boolean isEac3 = 10 < frame.c(5);
                        frame.f(initialOffset);

                        int audioSampleCount;
                        String mimeType;
                        int syncframeOffset;
                        int sampleRate = -1;
                        int acmod;
                        int channelCount;
                        if (isEac3) {
                            // E-AC-3 path: after the 16-bit sync word, the 2-bit strmtyp values 0
                            // to 2 pass through. The value 3 becomes -1, so it matches none of the
                            // later strmtyp checks.
                            frame.h(16);
                            int streamType;
                            switch (frame.c(2)) {
                                case 0:
                                    streamType = 0;
                                    break;
                                case 1:
                                    streamType = 1;
                                    break;
                                case 2:
                                    streamType = 2;
                                    break;
                                default:
                                    streamType = -1;
                                    break;
                            }
                            frame.h(3);
                            // frmsiz is the frame size in 16-bit words minus one. A value of 767
                            // gives (767 + 1) * 2 = 1536 bytes.
                            syncframeOffset = (frame.c(11) + 1) * 2;

                            int fscod = frame.c(2);
                            int numblkscod;
                            int audioBlocks;
                            // When fscod is 3, the next 2 bits choose sampleRate instead of giving
                            // numblkscod, and the block count is fixed at 6. numblkscod is then
                            // set to 3 so that later checks treat the frame as a six-block frame.
                            if (fscod == 0x3) {
                                sampleRate = Ac3Util.o[frame.c(2)];
                                audioBlocks = 6;
                                numblkscod = 3;
                            } else {
                                numblkscod = frame.c(2);
                                audioBlocks = Ac3Util.m[numblkscod];
                                sampleRate = Ac3Util.n[fscod];
                            }
                            // Each audio block holds 256 samples, so 6 blocks give 1536 samples
                            // per frame.
                            audioSampleCount = audioBlocks * 256;
                            acmod = frame.c(3);

                            boolean lfeon = frame.i();
                            // The channel count is looked up by acmod, plus one for the LFE
                            // channel when lfeon is set.
                            channelCount = Ac3Util.p[acmod] + (lfeon ? 1 : 0);

                            // The remaining fields are walked only to reach the trailing info that
                            // tells plain E-AC-3 from the joint object coding variant. Each
                            // optional field's presence flag must be read in order for the
                            // position to stay correct.
                            frame.h(10);
                            if (frame.i()) {
                                frame.h(8);
                            }
                            if (acmod == 0x0) {
                                frame.h(5);  // dialnorm2
                                if (frame.i()) {
                                    frame.h(8);
                                }
                            }
                            if (streamType == 0x1) { // if strmtyp == dependant stream
                                if (frame.i()) {
                                    frame.h(16); // chanmap
                                }
                            }

                            // Mixing metadata is present only when mixmdate is set. Which level
                            // fields exist depends on acmod, lfeon and the stream type.
                            if (frame.i()) { // mixmdate
                                if (acmod > 0x2) {
                                    frame.h(2); // dmixmod
                                }
                                if ((acmod & 0x1) != 0 && acmod > 0x2) {
                                    frame.h(6);  // ltrtcmix and lorocmix
                                }
                                if ((acmod & 0x4) != 0) {
                                    frame.h(6);  // ltrsurmix and lorosurmix
                                }
                                if (lfeon && frame.i()) {
                                    frame.h(5); // lfemixlevcod
                                }
                                if (streamType == 0x0) { // if strmtyp == independant stream
                                    if (frame.i()) {
                                        frame.h(6);  // pgmscl
                                    }
                                    if (acmod == 0x0 && frame.i()) {
                                        frame.h(6); // pgmscl2
                                    }
                                    if (frame.i()) {
                                        frame.h(6);  // extpgmscl
                                    }
                                    // mixdef chooses how much mixing data follows. Values 1 and 2
                                    // select fixed lengths, and 3 carries its own length
                                    // mixdeflen, with the mixdata spanning mixdeflen + 2 bytes.
                                    int mixdef = frame.c(2);
                                    if (mixdef == 0x1) {
                                        frame.h(5);
                                    } else if (mixdef == 0x2) {
                                        frame.h(12);
                                    } else if (mixdef == 0x3) {
                                        int mixdeflen = frame.c(5);
                                        if (frame.i()) {
                                            frame.h(5);
                                            if (frame.i()) {
                                                frame.h(4);
                                            }
                                            if (frame.i()) {
                                                frame.h(4);
                                            }
                                            if (frame.i()) {
                                                frame.h(4);
                                            }
                                            if (frame.i()) {
                                                frame.h(4);
                                            }
                                            if (frame.i()) {
                                                frame.h(4);
                                            }
                                            if (frame.i()) {
                                                frame.h(4);
                                            }
                                            if (frame.i()) {
                                                frame.h(4);
                                            }
                                            if (frame.i()) {
                                                if (frame.i()) {
                                                    frame.h(4);
                                                }
                                                if (frame.i()) {
                                                    frame.h(4);
                                                }
                                            }
                                        }
                                        if (frame.i()) {
                                            frame.h(5);
                                            if (frame.i()) {
                                                frame.h(7);
                                                if (frame.i()) {
                                                    frame.h(8);
                                                }
                                            }
                                        }
                                        frame.h(8 * (mixdeflen + 2)); // skip the mixdata bytes
                                        // Align to the next byte boundary.
                                        if (frame.c != 0) {
                                            frame.c = 0;
                                            frame.b++;
                                            frame.j();
                                        }
                                    }
                                    if (acmod < 0x2) {
                                        if (frame.i()) {
                                            frame.h(14);
                                        }
                                        if (acmod == 0x0 && frame.i()) {
                                            frame.h(14);
                                        }
                                    }
                                    // Block mixing configuration appears once when numblkscod is
                                    // 0; otherwise each audio block has its own presence flag.
                                    if (frame.i()) {
                                        if (numblkscod == 0x0) {
                                            frame.h(5);
                                        } else {
                                            for (int block = 0; block < audioBlocks; block++) {
                                                if (frame.i()) {
                                                    frame.h(5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Informational metadata is present only when its flag is set. Its
                            // optional parts depend on acmod and on whether fscod is below 3.
                            if (frame.i()) {
                                frame.h(5);
                                if (acmod == 0x2) {
                                    frame.h(4);
                                }
                                if (acmod >= 0x6) {
                                    frame.h(2);
                                }
                                if (frame.i()) {
                                    frame.h(8);
                                }
                                if (acmod == 0x0 && frame.i()) {
                                    frame.h(8);
                                }
                                if (fscod < 0x3) {
                                    frame.g();
                                }
                            }
                            if (streamType == 0x0 && numblkscod != 0x3) {
                                frame.g();
                            }
                            if (streamType == 0x2 && (numblkscod == 0x3 || frame.i())) {
                                frame.h(6);
                            }
                            // Joint object coding is reported only when the addbsie flag is set
                            // and the two values that follow both equal 1; anything else yields
                            // plain audio/eac3.
                            if (frame.i() && frame.c(6) == 1 && frame.c(8) == 1) {
                                mimeType = "audio/eac3-joc";
                            } else {
                                mimeType = "audio/eac3";
                            }
                        } else { // !isEac3
                            // AC-3 path: the first 32 bits (sync word and CRC) are passed.
                            // syncframeOffset is derived from fscod and the 6-bit frmsizecod, and
                            // bsid and bsmod are passed before acmod.
                            frame.h(32);
                            int fscod = frame.c(2);
                            // fscod 3 yields a null mimeType and leaves sampleRate at -1.
                            mimeType = fscod == 3 ? null : "audio/ac3";
                            syncframeOffset = Ac3Util.w(fscod, frame.c(6));
                            frame.h(8);

                            acmod = frame.c(3);
                            // The optional 2-bit fields after acmod must be consumed before the
                            // lfeon bit is read for the channel count. cmixlev comes with three
                            // front channels, surmixlev when a surround channel exists, and
                            // dsurmod with acmod 2.
                            if (((acmod & 0x1) != 0x0) && acmod != 0x1) {
                                frame.h(2); // cmixlev
                            }
                            if ((acmod & 0x4) != 0x0) {
                                frame.h(2); // surmixlev
                            }
                            if (acmod == 0x2) {
                                frame.h(2); // dsurmod
                            }
                            if (fscod < 3) {
                                sampleRate = Ac3Util.n[fscod];
                            }

                            channelCount = Ac3Util.p[acmod] + (frame.i() ? 1 : 0);

                            // Plain AC-3 frames hold 6 blocks of 256 samples.
                            audioSampleCount = 1536;
                        }

                        // A new Format is built and sent only for the first header, or when
                        // channel count, sample rate or MIME type differ from the stored format;
                        // consecutive identical frames reuse it.
                        if (format == null || channelCount != format.x || sampleRate != format.y
                                || !Util.j(mimeType, format.k)) {
                            // The format has changed.
                            FormatBuilder builder = new FormatBuilder();
                            builder.a = trackId;
                            builder.j = mimeType;
                            builder.w = channelCount;
                            builder.x = sampleRate;
                            builder.c = language;
                            format = new Format(builder);
                            trackOutput.format(format);
                        }

                        // The duration divides by the stored format's sample rate, which matches
                        // the parsed header because any difference was published above.
                        frameSize = syncframeOffset;
                        frameDurationUs = (audioSampleCount * 1000000L) / format.y;
                        headerBytes.f(0);
                        // The whole 128-byte header buffer goes out as the first part of the
                        // sample. State 2 then continues from sampleBytesWritten, which is 128
                        // here.
                        trackOutput.sampleData(headerBytes, 128);
                        state = 2;
                    }
                    break;
                case 2: // Fill the frame with sample data.
                    // Writes only up to frameSize, leaving any following bytes in data for the
                    // next frame's sync search.
                    int bytesToWrite = Math.min(data.c - data.b, frameSize
                            - sampleBytesWritten);
                    trackOutput.sampleData(data, bytesToWrite);
                    sampleBytesWritten += bytesToWrite;
                    if (sampleBytesWritten == frameSize) {
                        // A sample is committed only once a time is known; frames before the first
                        // timed packet are written as data but get no metadata.
                        if (timeUs != -9223372036854775807L) {
                            trackOutput.sampleMetadata(
                                    timeUs,
                                    1,
                                    frameSize,
                                    0,
                                    null);
                            // Consecutive frames get times spaced by frameDurationUs until
                            // packetStarted supplies a new time.
                            timeUs += frameDurationUs;
                        }
                        state = 0;
                    }
                    break;
            }
        }
    }

    /**
     * Must run before consume, which writes to the trackOutput obtained here; trackId is kept for
     * the Format built later.
     */
    @Override
    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        idGenerator.c();
        trackId = idGenerator.b();
        trackOutput = extractorOutput.track(idGenerator.a(), 1);
    }

}
