/*
 * Wraps one LoadResultBody, which stays null until assigned.
 */
package unnamed;

public final class LoadResult {
    public LoadResultBody body;
}
