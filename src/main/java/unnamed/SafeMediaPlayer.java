/*
 * MediaPlayer subclass that tracks its own state in an int and ignores calls the current state
 * rules out. Calls that pass go to the superclass inside try blocks that print and swallow
 * exceptions, returning 0, -1 or false. State 0 means idle, 1 means a source is set, 2 means
 * preparing, and 3 follows a successful synchronous prepare. State 4 follows start, 5 follows
 * pause, 6 follows stop and 9 follows release; 7 and 8 are tested but never assigned here.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.FileDescriptor;

public final class SafeMediaPlayer extends MediaPlayer {
    public static final int STATE_IDLE;

    static {
        STATE_IDLE = 0;
    }

    /**
     * Volatile, so a state written on one thread is seen by readers on other threads.
     */
    public volatile int state;

    public SafeMediaPlayer() {
        super();
        this.state = SafeMediaPlayer.STATE_IDLE;
    }

    @Override
    public final int getCurrentPosition() {
        if(this.state != 3 && (this.state != 4) && (this.state != 5)) {
            return 0;
        }

        try {
            return super.getCurrentPosition();
        }
        catch(Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final int getDuration() {
        // State 1 is allowed as well, and -1 is returned both when the state rules the call out
        // and when it throws.
        if(this.state != 1 && (this.state != 3) && (this.state != 4) && (this.state != 5)) {
            return -1;
        }

        try {
            return super.getDuration();
        }
        catch(Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public final boolean isPlaying() {
        // This guard lists forbidden states instead, so any other state, including 2, reaches
        // MediaPlayer.
        if(this.state != 0 && (this.state != 8) && (this.state != 9) && (this.state != 6)) {
            try {
                return super.isPlaying();
            }
            catch(Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    @Override
    public final void pause() {
        if(this.state != 3 && (this.state != 4)) {
            if(this.state != 5) {
                return;
            }
        }

        // A repeated pause from state 5 is allowed. The state is set before the call, so it stays
        // 5 even if pause throws.
        this.state = 5;
        try {
            super.pause();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void prepare() {
        if(this.state == 1) {
            this.state = 2;
            try {
                super.prepare();
                // If prepare fails, the state stays 2, which start, seekTo and a second prepare
                // all reject.
                this.state = 3;
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void prepareAsync() {
        if(this.state == 1) {
            this.state = 2;
            try {
                // Within this class only synchronous prepare advances the state to 3; after
                // prepareAsync the state stays 2 unless other code assigns the public field.
                super.prepareAsync();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void release() {
        // The state is set before release and without any check, so the guarded methods ignore
        // calls afterward even if release throws.
        this.state = 9;
        try {
            super.release();
        }
        catch(Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void reset() {
        try {
            super.reset();
            // The state returns to 0 only if reset succeeds; a failed reset keeps the previous
            // state.
            this.state = SafeMediaPlayer.STATE_IDLE;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void seekTo(int position) {
        if(this.state != 3 && (this.state != 4) && (this.state != 5)) {
            return;
        }

        try {
            super.seekTo(position);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setDataSource(FileDescriptor fd, long offset, long length) {
        // Only an idle player accepts a source, and the state becomes 1 only when the superclass
        // call succeeds.
        if(this.state == 0) {
            try {
                super.setDataSource(fd, offset, length);
                this.state = 1;
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        // Volume changes skip the state check.
        try {
            super.setVolume(leftVolume, rightVolume);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void start() {
        if(this.state != 3 && (this.state != 4) && (this.state != 5)) {
            if(this.state != 7) {
                return;
            }
        }

        // State 7 is also accepted, although no method here assigns it.
        this.state = 4;
        try {
            super.start();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void stop() {
        // From state 6, only stop, reset, release and setVolume still reach MediaPlayer.
        if(this.state != 0 && (this.state != 8) && (this.state != 9)) {
            this.state = 6;
            try {
                super.stop();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void setDataSource(String path) {
        // Same rule as the FileDescriptor overload.
        if(this.state == 0) {
            try {
                super.setDataSource(path);
                this.state = 1;
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
