/*
 * Declares per-type array operations: the type's size and name, an index for a sample value, and
 * creating a new array of a given length.
 */
package unnamed;

public interface ArrayHelper<T> {
    int getTypeSize();
    
    String getTypeName();
    
    int indexOf(T sample);
    
    T newArray(int length);
}
