/*
 * Handler node holding its parent handler and a callback, both fixed when it is constructed.
 */
package unnamed;

public final class ChildHandler extends HandlerNode {
    public final HandlerCallback callback;
    public final ParentHandler parent;

    public ChildHandler(ParentHandler parent2, HandlerCallback callback2) {
        this.parent = parent2;
        this.callback = callback2;
    }
}
