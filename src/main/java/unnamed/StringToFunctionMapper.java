/*
 * Wraps a non-null String in a new StringValue with second argument 1; null input gives null.
 */
package unnamed;

public final class StringToFunctionMapper implements TaskFunction {
  public static final StringToFunctionMapper instance = new StringToFunctionMapper();

  @Override
  public final Object apply(Object input) {
    String venusId = (String) input;
    if (venusId == null) {
      return null;
    }
    return new StringValue(venusId, 1);
  }
}
