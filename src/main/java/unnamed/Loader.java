/*
 * Contract for loading a value, possibly failing with IOException, and for resetting; a Factory
 * builds a Loader from a T and reports T's class.
 */
package unnamed;

import java.io.IOException;

public abstract interface Loader<T>
{
  public abstract T load()
    throws IOException;

  public abstract void reset();

  public static abstract interface Factory<T>
  {
    public abstract Loader<T> create(T paramT);

    public abstract Class<T> getType();
  }
}
