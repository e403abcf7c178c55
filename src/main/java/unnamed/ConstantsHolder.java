/*
 * Interface with no methods whose DEFAULT field holds one shared DefaultImpl instance.
 */
package unnamed;

public interface ConstantsHolder {
    final class DefaultImpl implements ConstantsHolder {
    }

    DefaultImpl DEFAULT = new DefaultImpl();
}
