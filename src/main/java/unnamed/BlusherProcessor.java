package unnamed;

/** The blusher part's makeup item (part 3). */
public final class BlusherProcessor extends PartMakeupProcessor {
    public BlusherProcessor() {
        super(3);
    }
}
