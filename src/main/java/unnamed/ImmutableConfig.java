/*
 * Holds a fixed snapshot of a builder's settings. Scalars and lists are taken from the builder by
 * reference. The map goes through ItemMapBase.copy, and the item collection is rebuilt as an
 * ItemSet from its array. equals and hashCode both cover all ten fields, and the map is compared
 * through MapEquality.
 */
package unnamed;

import java.util.Collection;

public class ImmutableConfig {
    static {
        // Builds one instance from a default builder and discards it, so the whole construction
        // path runs once when the class is loaded.
        ImmutableConfigBuilder builder = new ImmutableConfigBuilder();
        new ImmutableConfig(builder);
    }

    public final ItemSet items;
    public final int primaryValue;
    public final int secondaryValue;
    public final boolean enabled;
    public final ItemList primaryList;
    public final ItemList secondaryList;
    public final int flags;
    public final ItemMap wrapped;
    public final ItemList tertiaryList;
    public final ItemList extraList;

    public ImmutableConfig(ImmutableConfigBuilder builder) {
        this.primaryValue = builder.primaryValue;
        this.secondaryValue = builder.secondaryValue;
        this.enabled = builder.enabled;
        this.primaryList = builder.primaryList;
        this.secondaryList = builder.secondaryList;
        this.tertiaryList = builder.tertiaryList;
        this.extraList = builder.extraList;
        this.flags = builder.flags;
        this.wrapped = (ItemMap) ItemMapBase.copy(builder.wrapped);
        Collection collection = builder.items;
        // The collection is converted to an array first, and the array's length gives the size
        // passed to ItemSet.fromArray.
        Object[] array = collection.toArray();
        this.items = ItemSet.fromArray(array.length, array);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires the exact same class, so an instance of a subclass never equals an instance
            // of this class.
            if (getClass() == obj.getClass()) {
                ImmutableConfig other = (ImmutableConfig) obj;
                if (this.enabled != other.enabled || this.primaryValue != other.primaryValue || this.secondaryValue != other.secondaryValue || !this.primaryList.equals(other.primaryList) || !this.secondaryList.equals(other.secondaryList) || !this.tertiaryList.equals(other.tertiaryList) || !this.extraList.equals(other.extraList) || this.flags != other.flags || !MapEquality.equal(this.wrapped, other.wrapped) || !this.items.equals(other.items)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is a fixed chain of multiply-and-add steps with constant seeds, and int
        // overflow simply wraps. Any field added to equals must also be folded in here.
        int result = ((((this.enabled ? 1 : 0) - 1048002209) * 31 + this.primaryValue) * 31 + this.secondaryValue) * 31;
        result = (this.primaryList.hashCode() + result) * 961;
        result = (((this.secondaryList.hashCode() + result) * 961 + Integer.MAX_VALUE) * 31 + Integer.MAX_VALUE) * 31;
        result = (this.tertiaryList.hashCode() + result) * 31;
        result = ((this.extraList.hashCode() + result) * 31 + this.flags) * 28629151;
        result = (this.wrapped.hashCode() + result) * 31;
        return this.items.hashCode() + result;
    }
}
