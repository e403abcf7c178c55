package unnamed;

/** The eyelash part's makeup item (part 11). */
public final class EyelashProcessor extends PartMakeupProcessor {
    public EyelashProcessor() {
        super(11);
    }
}
