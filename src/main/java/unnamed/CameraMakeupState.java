package unnamed;

/**
 * The operating camera's look. Its theme look is the selected one while no material has been put
 * on a part over it.
 */
public class CameraMakeupState extends MakeupItem {
    public boolean isThemeSelected() {
        return materials.isEmpty();
    }
}
