/*
 * A generic factory that builds a TransformResult of types T and Y for a given target.
 */
package unnamed;

public interface Transformer<T, Y> {
    TransformResult<T, Y> create(TransformTarget target);
}
