package unnamed;

/** The double eyelid part's makeup item (part 9). */
public final class DoubleEyelidProcessor extends PartMakeupProcessor {
    public DoubleEyelidProcessor() {
        super(9);
    }
}
