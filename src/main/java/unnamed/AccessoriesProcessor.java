package unnamed;

/** The accessories part's makeup item (part 8). */
public final class AccessoriesProcessor extends PartMakeupProcessor {
    public AccessoriesProcessor() {
        super(8);
    }
}
