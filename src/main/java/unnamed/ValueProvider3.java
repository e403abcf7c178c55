/*
 * Provider whose kind decides how source is read: kind 0 returns the ValueSource's value field,
 * and any other kind returns null.
 */
package unnamed;

public final class ValueProvider3 implements Provider2
{
  public final int kind;

  public final Object source;

  public ValueProvider3(Object obj, int i)
  {
    this.kind = i;
    this.source = obj;
  }

  @Override
  public final Object getValue()
  {
    switch (this.kind)
    {
      case 0:
        return ((ValueSource)this.source).value;
    }

    return null;
  }
}
