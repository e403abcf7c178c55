/*
 * get() returns by the type fixed at construction: 0 a new MakeupHelper2, 1 a new AppHelper, 2 the
 * string "app_open_ad", any other value the AppOpenAdManager instance after a null check.
 */
package unnamed;

public final class ObjectFactory3 implements Provider2 {
    public final int type;

    public ObjectFactory3(int it) {
        this.type = it;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new MakeupHelper2();
            case 1:
                return new AppHelper();
            case 2:
                return "app_open_ad";
            default:
                AdComponent instance = AppOpenAdManager.instance;
                Preconditions3.checkNotNull(instance);
                // Null checked above
                return instance;
        }
    }
}
