/*
 * Holds tile lookup data in final fields; the constructor stores the given arrays by reference, so
 * their contents stay shared with the caller.
 */
package unnamed;

public final class TileData {
    public final TileInfo[] tiles;
    public final TileInfo fallbackTile;
    public final int[] offsets;
    public final int[][][] levels;
    public final int[] widths;

    public TileData(int[] widths, TileInfo[] tiles, int[] offsets, int[][][] levels, TileInfo fallbackTile) {
        this.widths = widths;
        this.tiles = tiles;
        this.levels = levels;
        this.offsets = offsets;
        this.fallbackTile = fallbackTile;
    }
}
