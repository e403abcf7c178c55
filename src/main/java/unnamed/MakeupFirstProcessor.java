package unnamed;

/** The first base layer part's makeup item (part 13). */
public final class MakeupFirstProcessor extends PartMakeupProcessor {
    public MakeupFirstProcessor() {
        super(13);
    }
}
