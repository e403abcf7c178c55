/*
 * Produces an HttpResponse from a callback whose interface declares no methods.
 */
package unnamed;

public interface ItemProvider {
    HttpResponse provide(Callback callback);

    interface Callback {

    }
}
