/*
 * A single-method test returning a boolean; what it checks is up to each implementer.
 */
package unnamed;

public interface Checkable {
    boolean check();
}
