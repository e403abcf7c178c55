/*
 * Builder starting from SessionRequest's default instance; both constructors behave the same, and
 * the token is ignored.
 */
package unnamed;

public final class DefaultSessionRequest2 extends MessageBuilder implements MessageOrBuilder {

    public DefaultSessionRequest2() {
        super(SessionRequest.getDefaultInstance());
    }

    public DefaultSessionRequest2(BuilderToken token) {
        super(SessionRequest.getDefaultInstance());
    }

}
