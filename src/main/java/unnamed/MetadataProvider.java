/*
 * Supplies a schema as a FutureValue and a count.
 */
package unnamed;

public interface MetadataProvider {
    FutureValue getSchema();

    int getCount();
}
