/*
 * handle stores a non-null envelope's payload, wraps it in a new ComponentHolder, emits that and
 * returns true; a null envelope or payload emits nothing and returns false. Both paths first
 * update MakeupUtils2's time when timeEnabled is set.
 */
package unnamed;

public final class RequestHandler extends ChainHandler {

  public AdData adData;
  public ComponentHolder adRequest;

  @Override
  public final boolean handle(PayloadEnvelope instance) {

    if (instance == null || instance.payload == null) {
      if (MakeupUtils2.timeEnabled) {
        MakeupUtils2.updateTimeNow();
      }
      return false;
    }

    if (MakeupUtils2.timeEnabled) {
      MakeupUtils2.refreshTimeIfEnabled();
    }

    adData = instance.payload;

    adRequest = new ComponentHolder();
    adRequest.component = adData;

    emit(adRequest);

    return true;
  }

  public RequestHandler(ChainHandler.Builder builder) {
    super(builder);
  }

}
