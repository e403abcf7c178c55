/*
 * Single-method interface through which callers obtain a NamedItem2 from getSession.
 */
package unnamed;

public interface SessionProvider {

    NamedItem2 getSession();

}
