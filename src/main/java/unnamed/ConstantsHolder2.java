/*
 * Exposes one shared ToastUtils instance, created when the interface is initialized.
 */
package unnamed;

public interface ConstantsHolder2 {
    ToastUtils DEFAULT = new ToastUtils();
}
