package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * The compare poster's template: the original on the left half and the result on the right.
 */
public final class PosterData {
    public ArrayList<PosterBlock> posterBlocks;
    public ArrayList<ImageDecoration> imageDecorations = new ArrayList<>();

    public void load() {
        posterBlocks = new ArrayList<>();
        PosterBlock original = new PosterBlock();
        original.rect = new RectF(0, 0, 0.5f, 1);
        posterBlocks.add(original);
        PosterBlock result = new PosterBlock();
        result.rect = new RectF(0.5f, 0, 1, 1);
        posterBlocks.add(result);
    }

    public ArrayList<ImageDecoration> getImageDecorations() {
        return imageDecorations;
    }
}
