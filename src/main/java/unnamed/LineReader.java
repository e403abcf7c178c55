package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
	public final InputStream stream;
	public final Charset charset;
	public byte[]          buffer;
	public int             pos, limit;

	public LineReader (InputStream stream, Charset charset) {
		if (charset == null) throw null;

		if (!charset.equals(CharsetConstants.LINE_CHARSET)) {
			throw new IllegalArgumentException("Unsupported encoding");
		}

		this.stream  = stream;
		this.charset = charset;
		this.buffer  = new byte[8192];
	}

	/**
	 * Reads the next line. A line ends with {@code "\n"} or
	 * {@code "\r\n"}, this end of line marker is not included in the result.
	 *
	 * @return the next line from the input.
	 *
	 * @throws IOException for underlying {@code InputStream} errors.
	 * @throws EOFException for the end of source stream.
	 */
	public final String readLine() throws IOException {
		synchronized (stream) {
			if (buffer == null) {
				throw new IOException("LineReader is closed");
			}

			if (pos >= limit) fillBuffer();

			for (int i = pos; i != limit; ++i) {
				if (buffer[i] == '\n') {
					int  s   = ((i != pos) && (buffer[i - 1] == '\r')) ? (i - 1) : i;
					int  pos = this.pos;
					int  len = s - pos;
					String res = new String(buffer, pos, len, charset.name());

					this.pos = i + 1;
					return res;
				}
			}

			ByteArrayOutputStream out = new ByteArrayOutputStream(80 + limit - pos) {
				@Override public String toString() {
					int length = (count > 0 && buf[count - 1] == '\r') ? (count - 1) : count;

					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e); // Since we control the charset this will never happen.
					}
				}
			};

			while (true) {
				out.write(buffer, pos, limit - pos);
				// Mark the buffer as consumed in case the refill fails.
				limit = -1;
				fillBuffer();

				for (int i = pos; i != limit; ++i) {
					if (buffer[i] == '\n') {
						if (i != pos) out.write(buffer, pos, i - pos);
						pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}

	@Override
	public final void close() throws IOException {
		synchronized (stream) {
			if (buffer != null) {
				buffer = null;
				stream.close();
			}
		}
	}

	// Read new buffer.
	public final void fillBuffer() throws IOException {
		int count = stream.read(buffer, 0, buffer.length);
		if (count == -1) throw new EOFException();

		pos   = 0;
		limit = count;
	}
}
