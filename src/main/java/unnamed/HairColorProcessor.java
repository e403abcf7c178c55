package unnamed;

/** The hair colour part's makeup item (part 12). */
public final class HairColorProcessor extends PartMakeupProcessor {
    public HairColorProcessor() {
        super(12);
    }
}
