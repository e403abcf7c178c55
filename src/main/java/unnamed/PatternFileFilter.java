/*
 * Accepts a file only when its whole name, without the directory, matches
 * FileNamePatterns.namePattern; INSTANCE is one shared filter with no state.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PatternFileFilter implements FilenameFilter {

    public static final PatternFileFilter INSTANCE = new PatternFileFilter();

    @Override
    public final boolean accept(final File dir,
                                final String name) {

        return FileNamePatterns.namePattern.matcher(name).matches();
    }
}
