package unnamed;

/** The watermark part's makeup item (part 17). */
public final class WaterProcessor extends PartMakeupProcessor {
    public WaterProcessor() {
        super(17);
    }
}
