package unnamed;

/** The eyebrow part's makeup item (part 4). */
public final class EyebrowProcessor extends PartMakeupProcessor {
    public EyebrowProcessor() {
        super(4);
    }
}
