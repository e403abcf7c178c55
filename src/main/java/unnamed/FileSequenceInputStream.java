/*
 * Reads a sequence of files as one continuous stream. The enumeration is consumed lazily: each
 * file is opened only after the previous one is exhausted and closed. A null current stream marks
 * the end of all input.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class FileSequenceInputStream extends InputStream
{
    public FileInputStream currentStream;
    public final Enumeration files;

    public FileSequenceInputStream(Enumeration files) throws IOException
    {
        this.files = files;
        // The first file is opened right away, so a missing file raises an IOException from the
        // constructor.
        loadNextStream();
    }

    public final void loadNextStream() throws IOException
    {
        InputStream rawStream = currentStream;
        if (rawStream != null)
            rawStream.close();
        // Elements must be File objects; anything else fails with a ClassCastException.
        currentStream = files.hasMoreElements() ? new FileInputStream((File) files.nextElement()) : null;
    }

    public final void close() throws IOException
    {
        super.close();
        InputStream rawStream = currentStream;
        if (rawStream != null)
        {
            rawStream.close();
            currentStream = null;
        }
    }

    public final int read() throws IOException
    {
        // Moves past empty files: the end of one file advances to the next, so -1 is returned only
        // when no files remain.
        while (true)
        {
            InputStream rawStream = currentStream;
            if (rawStream == null)
                return -1;
            int b = rawStream.read();
            if (b != -1)
                return b;
            loadNextStream();
        }
    }

    public final int read(byte [] buf, int off, int len) throws IOException
    {
        if (currentStream == null)
            return -1;
        Objects.requireNonNull(buf);
        // Follows InputStream's contract: a negative off or len, or a len running past the
        // buffer's end, throws IndexOutOfBoundsException, and a len of 0 returns 0.
        if (off >= 0)
        {
            if (len >= 0 && len <= buf.length - off)
            {
                if (len != 0)
                {
                    while (true)
                    {
                        // A result of 0 or -1 advances to the next file, so an empty second file
                        // is skipped and the bytes come from the third.
                        int n = currentStream.read(buf, off, len);
                        if (n > 0)
                            return n;
                        loadNextStream();
                        if (currentStream == null)
                            return -1;
                    }
                }
                else
                    return 0;
            }
        }
        throw new IndexOutOfBoundsException();
    }
}
