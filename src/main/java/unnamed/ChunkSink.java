/*
 * Receives numbered events, reads given-length data from a ChunkSource, and takes position
 * updates.
 */
package unnamed;

import java.io.IOException;

public interface ChunkSink {
	void onEvent(int event, long arg) throws SinkException;

	boolean readFrom(ChunkSource source, long length) throws IOException;

	void onPosition(long position);
}
