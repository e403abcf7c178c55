/*
 * Keeps an Owner reference as a ChangeNotifier.Callbacks implementation and declares no methods of
 * its own.
 */
package unnamed;

public final class OwnerHolder implements ChangeNotifier.Callbacks {
    public final Owner owner;

    public OwnerHolder(Owner owner) {
        this.owner = owner;
    }
}
