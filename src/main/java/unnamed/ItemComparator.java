/*
 * Stateless comparator, shared through INSTANCE, that orders ItemInfo objects by a chain of
 * criteria. Each later criterion only matters when all earlier ones tie. The order is:
 * within-limits flag, rank, supported flag, preferred flag, sort key with default null ordering,
 * primary match, secondary match, and finally match score.
 */
package unnamed;

import java.util.Comparator;

public final class ItemComparator implements Comparator
{
    public static final ItemComparator INSTANCE = new ItemComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        ItemInfo item1 = (ItemInfo)o1;
        ItemInfo item2 = (ItemInfo)o2;
        // The compareFlags(true, true) step always ties, so it never changes the outcome.
        ComparisonBuilder chain = ComparisonBuilder.START.compareFlags(item1.isWithinLimits, item2.isWithinLimits)
                .compareValues(item1.rank, item2.rank)
                .compareFlags(true, true)
                .compareFlags(item1.isSupported, item2.isSupported)
                .compareFlags(item1.isPreferred, item2.isPreferred)
                .compareWith(item1.sortKey, item2.sortKey, NullsOrder.DEFAULT)
                .compareFlags(item1.hasPrimaryMatch, item2.hasPrimaryMatch)
                .compareFlags(item1.hasSecondaryMatch, item2.hasSecondaryMatch);
        // The score is only compared when the first item has both matches.
        return (item1.hasPrimaryMatch && item1.hasSecondaryMatch
                ? chain.compareValues(item1.matchScore, item2.matchScore)
                : chain)
                .result();
    }
}
