/*
 * Two integer constants for the browser-actions menu's maximum width and minimum padding.
 */
package unnamed;

public final class BrowserActionsDimens {
    public static final int browser_actions_context_menu_max_width = 2131165385;
    public static final int browser_actions_context_menu_min_padding = 2131165386;
}
