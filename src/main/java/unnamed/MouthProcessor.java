package unnamed;

/** The lip part's makeup item (part 2). */
public final class MouthProcessor extends PartMakeupProcessor {
    public MouthProcessor() {
        super(2);
    }
}
