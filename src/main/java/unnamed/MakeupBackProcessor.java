package unnamed;

/** The back layer part's makeup item (part 14). */
public final class MakeupBackProcessor extends PartMakeupProcessor {
    public MakeupBackProcessor() {
        super(14);
    }
}
