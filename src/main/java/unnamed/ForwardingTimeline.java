/*
 * Timeline that passes every shown query straight to the wrapped timeline and returns its answer
 * unchanged. Subclasses can override only indexOfPeriodId and getPeriod to change those answers,
 * since the count and window navigation methods are final and always reach the wrapped timeline.
 */
package unnamed;

/**
 * A {@link Timeline} which forwards all methods to another timeline.
 */
public class ForwardingTimeline extends Timeline
{
    public final Timeline timeline;
    
    /**
     * @param timeline The timeline to forward calls to.
     */
    public ForwardingTimeline(final Timeline timeline)
    {
        // The constructor stores the timeline unchecked, so a null timeline throws
        // NullPointerException on the first forwarded call.
        this.timeline = timeline;
    }
    
    @Override
    public int indexOfPeriodId(final Object id)
    {
        return timeline.indexOfPeriodId(id);
    }
    
    @Override
    public final int getWindowCount()
    {
        return timeline.getWindowCount();
    }
    
    @Override
    public final int getPeriodCount()
    {
        return timeline.getPeriodCount();
    }
    
    @Override
    public Object getPeriod(final int i)
    {
        return timeline.getPeriod(i);
    }
    
    @Override
    public final int getFirstWindowIndex(final boolean z)
    {
        return timeline.getFirstWindowIndex(z);
    }
    
    @Override
    public final int getLastWindowIndex(final boolean z)
    {
        return timeline.getLastWindowIndex(z);
    }
    
    @Override
    public final int getNextWindowIndex(final int i, final int i2, final boolean z)
    {
        return timeline.getNextWindowIndex(i, i2, z);
    }
    
    @Override
    public final int getPreviousPeriodIndex(final int i)
    {
        return timeline.getPreviousPeriodIndex(i);
    }
}
