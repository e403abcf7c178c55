package unnamed;

/**
 * Posted when the editor is left for home, so the screens under it close.
 */
public class ClosePageEvent {
}
