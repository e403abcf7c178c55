package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class BodyHolder implements Closeable {

    public abstract boolean isEmpty();

    public abstract int length();

    public abstract TaskQueue mediaType();

    public abstract BodySource source();

    public abstract String readString() throws IOException;

    @Override
    public abstract void close();

}
