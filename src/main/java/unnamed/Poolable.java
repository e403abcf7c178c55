package unnamed;

/**
 * An object an ObjectPool hands out again after its release.
 */
public interface Poolable {
}
