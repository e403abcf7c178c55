package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved files for the studio grid.
 */
public final class FileComparators {
    public static final Comparator<File> NEWEST_FIRST = (a, b) -> Long.compare(b.lastModified(), a.lastModified());
}
