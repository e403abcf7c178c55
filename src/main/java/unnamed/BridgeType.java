/*
 * Three bridge kinds; toString returns each one's lowercase string, for example NATIVE gives
 * "native".
 */
package unnamed;

public enum BridgeType {

  NATIVE("native"),

  JAVASCRIPT("javascript"),

  NONE("none")
  ;

  private final String value;

  BridgeType(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return value;
  }
}
