/*
 * A factory contract that turns RequestParams into a RequestResult in one create call.
 */
package unnamed;

public interface RequestFactory2 {
    RequestResult create(RequestParams var1);
}
