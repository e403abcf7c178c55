/*
 * Groups one FirstHandler, one SecondHandler and one ThirdHandler, each set once in the
 * constructor and never replaced.
 */
package unnamed;

public final class ComponentTriple {
  public final FirstHandler firstHandler;
  public final SecondHandler secondHandler;
  public final ThirdHandler thirdHandler;

  public ComponentTriple(FirstHandler firstHandler, SecondHandler secondHandler, ThirdHandler thirdHandler) {
    this.firstHandler = firstHandler;
    this.secondHandler = secondHandler;
    this.thirdHandler = thirdHandler;
  }
}
