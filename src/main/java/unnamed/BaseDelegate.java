/*
 * Abstract type that adds no members to EglCore.
 */
package unnamed;

public abstract class BaseDelegate extends EglCore {}
