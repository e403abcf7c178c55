/*
 * Accepts only the values 0, 1 and 2. Each of these maps to a nonzero code, while any other value,
 * such as 5, maps to 0 and is rejected.
 */
package unnamed;

public final class ModeMapper implements ValueVerifier {

  public static final ModeMapper INSTANCE = new ModeMapper();

  @Override
  public final boolean isValid(int value) {
    int mapped;
    if (value != 0) {
      if (value == 1) {
        mapped = 2;
      } else if (value == 2) {
        mapped = 3;
      } else {
        mapped = 0;
      }
    } else {
      mapped = 1;
    }
    return mapped != 0;
  }

}
