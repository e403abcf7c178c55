package unnamed;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理 MediaEventListener 并发送事件以通知它们多媒体源的事件
 */
public final class EventDispatcher extends Scheduler implements EventListener {

    public EventDispatcher(Set set) {
        super(set);
        listeners = new CopyOnWriteArrayList<HandlerListener>();
        windowIndex = 0;
        mediaPeriodId = null;
    }

    /**
     * Synchronized, so events arriving at the same time are dispatched one at a time.
     */
    @Override
    public final synchronized void onEvent(String str, String str2) {
        dispatch(new DispatchEvent(str, str2, 0));
    }

    /**
     * The list is shared, not copied, with dispatchers made by withParameters. A change to it
     * therefore reaches all of them.
     */
    public final CopyOnWriteArrayList<HandlerListener> listeners;
    public final PeriodId                              mediaPeriodId;
    public final int                                   windowIndex;
    
    /**
     * Default constructor.
     */
    public EventDispatcher()
    {
        // The default dispatcher uses window 0 and a null period id.
        listeners = new CopyOnWriteArrayList<HandlerListener>();
        windowIndex = 0;
        mediaPeriodId = null;
    }
    
    public EventDispatcher(final CopyOnWriteArrayList<HandlerListener> listeners, final int windowIndex,
        final PeriodId mediaPeriodId)
    {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
    
    
    public final void dispatchLoadStarted(final LoadInfo loadEventInfo, final LoadData mediaLoadData)
    {
        // CopyOnWriteArrayList iterates over a snapshot. Listeners added or removed during a
        // dispatch do not affect the current pass and cause no ConcurrentModificationException.
        for (final HandlerListener handlerListener : listeners)
        {
            final MediaEventListener2 l = handlerListener.listener;
            // Each listener gets its own task on its own handler, so listeners with different
            // handlers may see the event at different times.
            Util.postOrRun(handlerListener.handler,
                new LoadStartedTask(this, l, loadEventInfo, mediaLoadData));
        }
    }
    
    public final void dispatchLoadCompleted(final LoadInfo loadEventInfo, final LoadData mediaLoadData)
    {
        for (final HandlerListener handlerListener : listeners)
        {
            final MediaEventListener2 l = handlerListener.listener;
            Util.postOrRun(handlerListener.handler,
                new LoadCompletedTask(this, l, loadEventInfo, mediaLoadData));
        }
    }
    
    public final void dispatchLoadCanceled(final LoadInfo loadEventInfo, final LoadData mediaLoadData)
    {
        for (final HandlerListener handlerListener : listeners)
        {
            final MediaEventListener2 l = handlerListener.listener;
            Util.postOrRun(handlerListener.handler,
                new LoadCanceledTask(this, l, loadEventInfo, mediaLoadData));
        }
    }
    
    public final void dispatchLoadError(final LoadInfo loadEventInfo, final LoadData mediaLoadData, final IOException error,
        final boolean wasCanceled)
    {
        for (final HandlerListener handlerListener : listeners)
        {
            final MediaEventListener2 l = handlerListener.listener;
            Util.postOrRun(handlerListener.handler, new LoadErrorTask(this, l, loadEventInfo, mediaLoadData,
                error, wasCanceled));
        }
    }
    
    /**
     * 将 MediaSource#onDownstreamFormatChanged 分发给所有注册的监听程序。
     */
    public final void dispatchDownstreamFormatChanged(final LoadData mediaLoadData)
    {
        for (final HandlerListener handlerListener : listeners)
        {
            final MediaEventListener2 l = handlerListener.listener;
            Util.postOrRun(handlerListener.handler,
                new DispatchTask(this, l, mediaLoadData, 1));
        }
    }
    
    /**
     * Converts the time in microseconds to milliseconds, preserving the unset time value.
     * <p>
     * usToMs 将时间从微秒转换为毫秒，以保留未设置的时间
     *
     * @param timeUs A time in microseconds.
     * @return The equivalent time in milliseconds.
     */
    public static final long usToMs(final long timeUs)
    {
        final long g = Util.usToMs(timeUs);
        return (g == -9223372036854775807L) ? -9223372036854775807L : g;
    }
    
    /**
     * 创建指定窗口和媒体期间ID的EventDispatcher 。当前的监听器保持不变。
     * <p>
     * Creates an EventDispatcher with specified window index and media period id. The current
     * listeners are kept.
     *
     * @param windowIndex The window index to be used for all media period ids passed to this event
     *                    dispatcher.
     * @param mediaPeriodId The media period id to be used in all event callbacks.
     * @return The created EventDispatcher.
     */
    public final EventDispatcher withParameters(final int windowIndex, final PeriodId mediaPeriodId)
    {
        // The new dispatcher keeps this listener list and changes only the window index and period
        // id.
        return new EventDispatcher(listeners, windowIndex, mediaPeriodId);
    }
}
