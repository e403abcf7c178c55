package unnamed;

/**
 * A makeup part that carries the look's inner filter, which the selfie camera switches on and off.
 */
public class InnerFilterPart extends ParamSyncPart {
    public boolean innerFilterEnabled;
}
