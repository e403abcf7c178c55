/*
 * Extends xm3 with a long size query and a lookup that maps a long argument to a long.
 */
package unnamed;

public interface ClockSource extends xm3 {

    long getSize();

    long readAt(long queueSize);

}
