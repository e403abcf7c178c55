package unnamed;

/** The eye shadow part's makeup item (part 5). */
public final class EyeProcessor extends PartMakeupProcessor {
    public EyeProcessor() {
        super(5);
    }
}
