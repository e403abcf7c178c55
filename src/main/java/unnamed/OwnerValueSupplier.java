/*
 * Provider that reads the owner's value field at each get call, so later changes to that field are
 * seen.
 */
package unnamed;

public final class OwnerValueSupplier implements Provider2 {
    public final ValueOwner owner;

    public OwnerValueSupplier(ValueOwner valueOwner) {
        this.owner = valueOwner;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        return this.owner.value;
    }
}
