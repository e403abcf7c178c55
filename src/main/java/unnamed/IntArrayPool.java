package unnamed;

/**
 * ArrayHelper for int arrays: it makes new arrays, reads their length and reports 4, the byte
 * width of a Java int, as the element size.
 */
public final class IntArrayPool implements ArrayHelper<int[]> {

    @Override
    public final int getArrayLength(Object array) {
        return ((int[]) array).length;
    }

    @Override
    public final int getTypeSize() {
        return 4;
    }

    @Override
    public final String getTypeName() {
        return "IntegerArrayPool";
    }

    @Override
    public final Object newArray(int length) {
        return new int[length];
    }

}
