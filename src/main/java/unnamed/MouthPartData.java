package unnamed;

/**
 * The lips' AR part, with the finish it is worn in.
 */
public final class MouthPartData extends ParamSyncPart {
    public MouthType mouthType;
}
