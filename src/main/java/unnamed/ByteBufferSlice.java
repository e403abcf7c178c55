/*
 * Marks a span of a buffer-backed source as one container. The start is the current position, the
 * source skips forward by the buffer's limit from there, and the end is the position read back
 * after that seek; close releases nothing.
 */
package unnamed;

import java.io.IOException;

public final class ByteBufferSlice extends BufferedContainer {

	static {
		EglCore.forClass(ByteBufferSlice.class);
	}

	public ByteBufferSlice(BufferDataSource dataSource, SliceParser parser) throws IOException {
		long size = dataSource.buffer.limit();
		this.source = dataSource;
		start = dataSource.position();
		dataSource.seek(dataSource.position() + size);
		end = dataSource.position();
		owner = parser;
	}

	@Override
	public final void close() throws IOException {
	}

	@Override
	public final String toString() {
		String str = source.toString();
		return "model(" + str + ")";
	}
}
