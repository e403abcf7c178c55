/*
 * Finds byte positions in an Ogg stream for a seek. On first use it reads near the end of the
 * stream to learn the last granule position. For each seek it then narrows a byte range by
 * interpolating the granules of sampled pages, and finishes by walking forward page by page. read
 * is a state machine driven by repeated calls: each call returns either a position to continue
 * from or a negative value. startSeek sets the target and resets the bounds, and depends on
 * totalGranules already being known.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * OGG seeker that seeks by locating the packet with the requested granule.
 */
public final class OggSeeker implements PageSeeker {

    /**
     * STATE_SEEK and STATE_READ_LAST_PAGE learn the total granules, STATE_SEEK_WITHIN_END_BOUNDARY
     * narrows the range, STATE_SKIP_PAGES scans page by page, and STATE_IDLE makes read return -1.
     */
    private static final int STATE_SEEK = 0;
    private static final int STATE_READ_LAST_PAGE = 1;
    private static final int STATE_SEEK_WITHIN_END_BOUNDARY = 2;
    private static final int STATE_SKIP_PAGES = 3;
    private static final int STATE_IDLE = 4;

    public final StreamExtractor dataSource;
    public final PageHeader pageReader;
    public final long startOffset;
    public final long endOffset;
    public int state;
    public long pageStartPosition;
    /**
     * Set either from the constructor's granuleCount or from the last page read in
     * STATE_READ_LAST_PAGE. A value of zero makes zze return null.
     */
    public long totalGranules;

    /* seeking fields */
    public long targetGranule;
    /**
     * Bounds of the range search: byte positions lowerPosition..upperPosition with their granules.
     * startSeek resets them to the whole span, with granules 0 and totalGranules.
     */
    public long lowerPosition;
    public long upperPosition;
    public long lowerGranule;
    public long upperGranule;

    public OggSeeker(StreamExtractor dataSource, long startPosition, long endPosition, long contentLength, long granuleCount, boolean hasNextPacket) {
        ArgumentChecks.checkArgument(startPosition >= 0 && endPosition > startPosition);
        this.dataSource = dataSource;
        this.startOffset = startPosition;
        this.endOffset = endPosition;
        // When contentLength equals the span between the offsets, or hasNextPacket is set,
        // granuleCount is taken as the total and no end scan happens. Otherwise the first read
        // starts that scan.
        if (contentLength == endPosition - startPosition || hasNextPacket) {
            totalGranules = granuleCount;
            state = STATE_IDLE;
        } else {
            state = STATE_SEEK;
        }
        this.pageReader = new PageHeader();
    }

    @Override
    public long read(SeekInput input) throws IOException {
        switch (state) {
            case STATE_SEEK:
                pageStartPosition = input.zzf();
                state = STATE_READ_LAST_PAGE;
                // For example, endOffset 1,000,000 with a current position of 0 gives 934,693,
                // which is returned so reading resumes one maximal page before the end. If that
                // point is not past the current position, the code falls through and scans from
                // here.
                long previousPosition = endOffset - 65307; // 65307 => maximum page size.
                if (previousPosition > pageStartPosition) {
                    return previousPosition;
                }
                // Fall through.
            case STATE_READ_LAST_PAGE:
                pageReader.reset();
                // A limit of -1 puts no upper bound on the page search. Finding no page at all
                // throws EOFException.
                if (!pageReader.skipToNextPage(input, -1)) {
                    throw new EOFException();
                }

                // Find first page with the last-page flag (4).
                pageReader.populate(input, false);
                ((DefaultSeekInput) input).skipFully(pageReader.headerSize + pageReader.bodySize);
                long lastGranule = pageReader.granulePosition;
                // The scan continues page by page until a page has flag bit 4 set, no further page
                // is found, the position reaches endOffset, or a header fails to populate. Each
                // fully skipped page updates lastGranule.
                while ((pageReader.type & 4) != 4 && pageReader.skipToNextPage(input, -1) && input.zzf() < endOffset && pageReader.populate(input, true)) {
                    try {
                        ((DefaultSeekInput) input).skipFully(pageReader.headerSize + pageReader.bodySize);
                    } catch (EOFException e) {
                        // A page cut off by the end of input ends the scan, keeping the granule of
                        // the last complete page.
                        break;
                    }
                    lastGranule = pageReader.granulePosition;
                }

                totalGranules = lastGranule;
                state = STATE_IDLE;
                // Returns the position saved in STATE_SEEK, so reading resumes where it was before
                // the end scan.
                return pageStartPosition;
            case STATE_SEEK_WITHIN_END_BOUNDARY:
                long position;
                // Equal bounds mean the range has collapsed, so narrowing stops and page skipping
                // starts from the current place.
                if (lowerPosition == upperPosition) {
                    position = -1;
                } else {
                    long candidatePosition = input.zzf();
                    if (!pageReader.skipToNextPage(input, upperPosition)) {
                        // If no page is found before upperPosition and the search is already at
                        // lowerPosition, the range holds no page at all.
                        if (lowerPosition == candidatePosition) {
                            throw new IOException("No ogg page can be found.");
                        }
                        // No page found before the upper bound; continue from the lower bound.
                        position = lowerPosition;
                    } else {
                        // We found a page
                        pageReader.populate(input, false);
                        input.zzj();
                        long granuleDistance = targetGranule - pageReader.granulePosition;
                        int pageSize = pageReader.headerSize + pageReader.bodySize;
                        // A page whose granule is less than 72,000 below the target, and not past
                        // it, ends the narrowing; any other page moves one bound. For example, a
                        // target of 240,000 and a page granule of 96,000 give a distance of
                        // 144,000, so the lower bound moves past this page.
                        if (granuleDistance < 0 || granuleDistance >= 72000) {
                            if (granuleDistance < 0) {
                                upperPosition = candidatePosition;
                                upperGranule = pageReader.granulePosition;
                            } else {
                                lowerPosition = input.zzf() + pageSize;
                                lowerGranule = pageReader.granulePosition;
                            }
                            // Ranges under 100,000 bytes collapse to lowerPosition, which leaves
                            // the rest to page skipping.
                            if (upperPosition - lowerPosition < 100000) {
                                upperPosition = lowerPosition;
                                position = lowerPosition;
                            } else {
                                // Step back one page, or two when seeking backwards, since positions
                                // are only reachable page by page.
                                long offset = granuleDistance <= 0 ? 2L * pageSize : pageSize;
                                // For example, a distance of 144,000, a byte span of 800,000 and a
                                // granule span of 384,000 add 300,000 bytes to the current
                                // position less the step back. The result is clamped into
                                // [lowerPosition, upperPosition - 1].
                                long targetPosition = input.zzf() - offset + (granuleDistance * (upperPosition - lowerPosition)) / (upperGranule - lowerGranule);
                                position = MediaUtil.constrainValue(targetPosition, lowerPosition, upperPosition - 1);
                            }
                        } else {
                            position = -1;
                        }
                    }
                }
                if (position != -1) {
                    return position;
                }
                state = STATE_SKIP_PAGES;
                // Fall through.
            case STATE_SKIP_PAGES:
                // Skip pages until one ends past the target granule.
                while (true) {
                    // Each turn reads the next page header. The first page whose granule exceeds
                    // the target stops the walk without its body being skipped by skipFully.
                    pageReader.skipToNextPage(input, -1);
                    pageReader.populate(input, false);
                    if (pageReader.granulePosition > targetGranule) {
                        input.zzj();
                        state = STATE_IDLE;
                        // The result is negative and built from the granule of the last page
                        // passed; for example, lowerGranule 960 gives -962.
                        return -(lowerGranule + 2);
                    }
                    ((DefaultSeekInput) input).skipFully(pageReader.headerSize + pageReader.bodySize);
                    lowerPosition = input.zzf();
                    lowerGranule = pageReader.granulePosition;
                }
            default:
                return -1;
        }
    }

    @Override
    public void startSeek(long granule) {
        // The target is clamped to [0, totalGranules - 1]; for example, 5,000 with 4,800 total
        // becomes 4,799. The range search then starts over the full span.
        targetGranule = MediaUtil.constrainValue(granule, 0, totalGranules - 1);
        state = STATE_SEEK_WITHIN_END_BOUNDARY;
        lowerPosition = startOffset;
        upperPosition = endOffset;
        lowerGranule = 0;
        upperGranule = totalGranules;
    }

    @Override
    public SeekPointMap zze() {
        if (totalGranules != 0) {
            return new OggSeekPointMap(this);
        }
        return null;
    }

}
