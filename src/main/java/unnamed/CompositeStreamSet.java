/*
 * Groups several StreamSource children behind one StreamSource and passes each lifecycle call to
 * every child in array order. During preparation each child gets its own ChildSourceListener
 * tagged with its index. Batches are built and restored per child, so slot i of a composite batch
 * always belongs to stream i. A stored MergeException is raised before the children are asked to
 * report their own errors.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class CompositeStreamSet implements StreamSource {

    public final TimelineWindow sharedLock = new TimelineWindow();

    public final StreamSource[] streams;
    public final ArrayList streamList;

    public int currentStreamIndex;
    public SourceListener streamListener;

    public SourceTimeline errorHandler;
    public MergeException ioException;

    /**
     * The array is kept as passed, while the list is a separate copy, so removing from the list
     * leaves streams unchanged. currentStreamIndex starts at -1.
     */
    public CompositeStreamSet(StreamSource... elements) {
        this.streams = elements;
        this.streamList = new ArrayList<>(Arrays.asList(elements));
        this.currentStreamIndex = -1;
    }

    @Override
    public final void prepareStreams(SourceContext parsableByteArray, SourceListener callback) {
        // The callback is stored here, but each child receives a ChildSourceListener carrying its
        // index instead; for example, the third child gets index 2.
        this.streamListener = callback;
        int size = streams.length;

        for (int iterator = 0; iterator < size; iterator++) {
            streams[iterator].prepareStreams(parsableByteArray, new ChildSourceListener(this, iterator));
        }
    }

    @Override
    public final void maybeThrowError() throws IOException {

        // A recorded merge error takes precedence, so the children are checked only when none is
        // stored.
        if (ioException != null) {
            throw ioException;
        }

        int size = streams.length;

        for (int iterator = 0; iterator < size; iterator++) {
            streams[iterator].maybeThrowError();
        }

    }

    @Override
    public final void restoreSequenceState(SampleBatch baseSequencableLoader) {

        // The batch must be one made by createSampleBatch here, or the cast fails. Its batches
        // array is read by child index.
        CompositeSampleBatch compositeSequence = (CompositeSampleBatch) baseSequencableLoader;

        int streamSize = streams.length;

        for (int iterator = 0; iterator < streamSize; iterator++) {
            StreamSource currentStream = streams[iterator];
            SampleBatch loaderNoStream = compositeSequence.batches[iterator];
            currentStream.restoreSequenceState(loaderNoStream);
        }

    }

    @Override
    public final void release() {

        int size = streams.length;
        for (int iterator = 0; iterator < size; iterator++) {
            streams[iterator].release();
        }
    }

    @Override
    public final SampleBatch createSampleBatch(int sectionIndex, BufferAllocator heightMap) {
        int count = streams.length;
        SampleBatch[] dataPoints = new SampleBatch[count];

        // Each child makes its own batch for the same section and allocator, and the batch is kept
        // at that child's index.
        for (int iterator = 0; iterator < count; iterator++) {
            SampleBatch sample = streams[iterator].createSampleBatch(sectionIndex, heightMap);
            dataPoints[iterator] = sample;
        }

        return new CompositeSampleBatch(dataPoints);
    }
}
