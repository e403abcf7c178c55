/*
 * Abstract InterfaceStub that passes a null descriptor to its parent and defines FLAG_NONE as 0.
 */
package unnamed;

public abstract class AbstractStub extends InterfaceStub implements StubContract {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }


    protected AbstractStub() {
        super(null);
    }

}
