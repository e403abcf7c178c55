/*
 * Concrete AppHttpClient subclass that adds no members of its own.
 */
package unnamed;

public final class BaseAdapterStub extends AppHttpClient {
}
