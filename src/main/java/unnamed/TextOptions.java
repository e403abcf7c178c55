package unnamed;

/**
 * A template's text style, with the layout hints that the template sets.
 */
public class TextOptions extends TextViewOptions {
    public boolean singleLine;
    public boolean bold;
    public boolean wrap;
    public boolean clipToBounds;
    public int maxLines;
    public boolean adjustHeight;
}
