/*
 * Derives a lock file named name plus ".lck" inside the given directory. It binds that file to a
 * single in-process ReentrantLock per absolute path. Those locks live in a static map that is read
 * and filled while synchronized on the map, so every instance for the same path shares one lock.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockHolder {

    public static final HashMap LOCKS;
    public final boolean exclusive;
    public FileChannel channel;
    public final File lockFile;
    public final Lock lock;

    public FileLockHolder(final String name, final File parent, final boolean exclusive) {
        this.lockFile = new File(parent, EnableListener.concat(name, ".lck"));
        final String absolutePath = this.lockFile.getAbsolutePath();
        final HashMap locks = FileLockHolder.LOCKS;
        Lock lock;
        // One lock object per lock file path, shared across instances.
        synchronized (locks) {
            lock = (Lock) locks.get(absolutePath);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(absolutePath, lock);
            }
        }
        this.lock = lock;
        this.exclusive = exclusive;
    }

    /**
     * Closes the channel if one was set and ignores close errors, then unlocks.
     * ReentrantLock.unlock throws IllegalMonitorStateException unless the calling thread holds the
     * lock, so the lock must be acquired on the same thread first.
     */
    public final void release() {
        if (this.channel != null) {
            try {
                this.channel.close();
            } catch (IOException ex) {
            }
        }
        this.lock.unlock();
    }

    static {
        LOCKS = new HashMap();
    }

}
