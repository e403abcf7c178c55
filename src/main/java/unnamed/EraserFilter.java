package unnamed;

/**
 * The eraser of the photo editor: the pair of AR parts (ERASER_START, ERASER_END) between which
 * the parts drawn are wiped where the eraser's mask is painted, kept on the renderer's layers.
 */
public final class EraserFilter {
    public final PartLayerManager renderer;
    public ARPlistDataBase startData;
    public ARPlistDataBase endData;

    public EraserFilter(PartLayerManager renderer) {
        this.renderer = renderer;
    }
}
