/*
 * Declares an object that reports whether it is active and can be released.
 */
package unnamed;

public interface Releasable2
{
    boolean isActive();
    
    void release();
}
