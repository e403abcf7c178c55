/*
 * Process that acts as already finished. waitFor and exitValue return 0 at once, the input stream
 * is always at end of stream, the error and output streams are null, and destroy does nothing.
 * getInstance creates one shared instance lazily, using double-checked locking on the volatile
 * field.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public final class EmptyProcess extends Process {


    @Override
    public final int waitFor() {
        return 0;
    }

    @Override
    public final int exitValue() {
        return 0;
    }

    public static volatile EmptyProcess instance;

    @Override
    public final InputStream getErrorStream() {
        return null;
    }

    @Override
    public final InputStream getInputStream() {
        return this.stream;
    }

    @Override
    public final OutputStream getOutputStream() {
        return null;
    }

    @Override
    public final void destroy() {
    }

    public EmptyInputStream stream = new EmptyInputStream();


    public static final class EmptyInputStream extends InputStream {
        @Override
        public final int read() {
            // Every read reports end of stream, so readers of getInputStream stop at once.
            return -1;
        }
    }

    public static EmptyProcess getInstance() {
        if (instance == null) {
            synchronized (EmptyProcess.class) {
                if (instance == null) {
                    instance = new EmptyProcess();
                }
            }
        }
        return instance;
    }
}
