/*
 * A deprecated abstract base that takes on ResourceTarget for one resource type and adds no
 * members of its own.
 */
package unnamed;

@Deprecated
public abstract class LegacyResourceAdapter<ResourceT> implements ResourceTarget<ResourceT> {
}
