package unnamed;

/** The eyeliner part's makeup item (part 10). */
public final class EyelineProcessor extends PartMakeupProcessor {
    public EyelineProcessor() {
        super(10);
    }
}
