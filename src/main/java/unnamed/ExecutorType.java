/*
 * Names two execution targets, IO and MAIN.
 */
package unnamed;

public enum ExecutorType {
    IO, MAIN
}
