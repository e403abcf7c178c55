/*
 * Abstract TaskBase subclass that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBaseTask extends TaskBase {
}
