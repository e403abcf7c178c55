/*
 * Checks that StreamUtil.readBytes returns the whole content of a 1300-byte stream, and returns
 * null when the stream throws.
 */
package com.landafen.libmt3dface.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StreamUtilTest {
    @Test
    public void readsPastOneBufferAndGivesNullOnReadError() {
        byte[] data = new byte[1300];
        // The byte casts wrap, so the values run 0..127, then -128..-1, and repeat; any lost or
        // reordered chunk would show.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        assertArrayEquals(data, StreamUtil.readBytes(new ByteArrayInputStream(data)));

        InputStream broken = new InputStream() {
            @Override public int read() throws IOException { throw new IOException("gone"); }
        };
        // The IOException does not propagate; readBytes gives null instead.
        assertNull(StreamUtil.readBytes(broken));
    }
}
