/*
 * Keeps the part makeup fragment that this mouth-type listener was created for.
 */
package unnamed;

public final class MouthTypeHandler implements MouthMakeupFragment.OnMouthTypeListener {

    public final BeautyPartMakeupFragment host;

    public MouthTypeHandler(BeautyPartMakeupFragment host) {
        this.host = host;
    }
}
