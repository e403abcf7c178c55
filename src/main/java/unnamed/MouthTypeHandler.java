package unnamed;

/**
 * Hands the lip finish picked in the mouth panel to the part panel that shows it; the mouth panel
 * applies the pick through this host's editor screen.
 */
public final class MouthTypeHandler implements MouthMakeupFragment.OnMouthTypeListener {
    public final BeautyPartMakeupFragment host;

    public MouthTypeHandler(BeautyPartMakeupFragment host) {
        this.host = host;
    }
}
