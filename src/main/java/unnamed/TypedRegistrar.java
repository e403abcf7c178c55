/*
 * Registers an encoder for a class and returns the registrar's own type T, so register calls can
 * be chained.
 */
package unnamed;

public abstract interface TypedRegistrar<T extends TypedRegistrar<T>>
{
  public abstract <U> T register(Class<U> paramClass, ValueEncoder<? super U> paramEncoder);
}
