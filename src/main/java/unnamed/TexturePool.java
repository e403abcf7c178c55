package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Keeps textures of the sizes in use for reuse; flush frees them all.
 */
public final class TexturePool {
    public final TextureAllocator allocator;
    public final HashSet<IntSize> sizes = new HashSet<>();
    public final ArrayList<TextureFrame> free = new ArrayList<>();

    public TexturePool(TextureAllocator allocator) {
        this.allocator = allocator;
    }

    public final TextureFrame obtain(int width, int height) {
        for (int i = 0; i < this.free.size(); i++) {
            TextureFrame frame = this.free.get(i);
            if (frame.width == width && frame.height == height) {
                return this.free.remove(i);
            }
        }
        return this.allocator.allocate(width, height);
    }

    /**
     * A texture of a size no longer in use is freed, not kept.
     */
    public final void recycle(TextureFrame frame) {
        if (frame == null) {
            return;
        }
        if (this.sizes.contains(new IntSize(frame.width, frame.height))) {
            this.free.add(frame);
        } else {
            frame.recycle();
        }
    }

    public final void flush() {
        for (TextureFrame frame : this.free) {
            frame.recycle();
        }
        this.free.clear();
    }
}
