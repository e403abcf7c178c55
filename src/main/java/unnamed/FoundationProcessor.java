package unnamed;

/** The foundation part's makeup item (part 1). */
public final class FoundationProcessor extends PartMakeupProcessor {
    public FoundationProcessor() {
        super(1);
    }
}
