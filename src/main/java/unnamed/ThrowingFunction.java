/*
 * Function from object to object whose process method may throw checked exceptions.
 */
package unnamed;

public interface ThrowingFunction {
    public Object process(Object input) throws Exception;
}
