package unnamed;

public abstract class Releasable {

    public static final class ReleasableGuard extends Releasable {

        public volatile boolean released;

        /**
         * Throws if this object has already been released.
         */
        public final void ensureNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }



    }


}
