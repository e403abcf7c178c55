/*
 * Combines three suppliers into one: supply() asks the first, second and third supplier in that
 * order and packs their results, cast to FirstResult, SecondResult and WindowLayout, into a
 * ResultTriple. The fields are typed Object, so they can hold suppliers or, after initialize(),
 * PoolEntry objects. release() disposes those entries.
 */
package unnamed;

public final class CompositeFactory implements ResultSupplier3 {
    public Object firstFactory;
    public Object secondFactory;
    public Object thirdFactory;

    public CompositeFactory() {
        // The first two fields stay null here and the third holds a one-element int array.
        this.thirdFactory = new int[1];
    }

    public CompositeFactory(ResultSupplier3 supplier1, ResultSupplier3 supplier2, ResultSupplier3 supplier3) {
        this.firstFactory = supplier1;
        this.secondFactory = supplier2;
        this.thirdFactory = supplier3;
    }

    public final void initialize() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        this.firstFactory = new PoolEntry(1);
        this.secondFactory = new PoolEntry(5);
    }

    public final void release() {
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTimeIfEnabled();
        }
        // Each field is nulled after disposal, so a second release() finds null and disposes
        // nothing twice.
        PoolEntry poolEntry = (PoolEntry) this.firstFactory;
        if (poolEntry != null) {
            poolEntry.dispose();
            this.firstFactory = null;
        }
        poolEntry = (PoolEntry) this.secondFactory;
        if (poolEntry != null) {
            poolEntry.dispose();
            this.secondFactory = null;
        }
    }

    @Override
    public final Object supply() {
        // All three fields must hold ResultSupplier3 instances at this point; a null field or
        // another type makes the cast or call throw.
        return new ResultTriple((FirstResult) ((ResultSupplier3) this.firstFactory).supply(), (SecondResult) ((ResultSupplier3) this.secondFactory).supply(), (WindowLayout) ((ResultSupplier3) this.thirdFactory).supply());
    }
}
