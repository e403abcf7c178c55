/*
 * Runs one shared event-logging pipeline. Events wait in a priority queue ordered by priority,
 * then session id, then event index within a session, and startLogThread builds a LogThread around
 * that queue. startLogThread and stopLogThread are synchronized and keep at most one live thread,
 * while reportStats reads the thread reference without that lock. reportStats turns the global
 * STATS counters into one JSON statistics event, hands it to the current thread and then zeroes
 * the counters it lists, so each report covers the period since the last one.
 */
package unnamed;

import android.os.Handler;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public final class EventLogger2 {
     /**
      * Shared counters that reportStats snapshots and then zeroes under a lock on this same
      * object.
      */
     public static final EventStats STATS = new EventStats();//缓存上报总数据
     /**
      * Reported as app_first_time, next to START_TIME_MS.
      */
     public static long FIRST_TIME_MS;
     /**
      * Volatile so reportStats can read it without the lock that start and stop hold; it is
      * replaced on restart and set to null on stop.
      */
     public volatile LogThread logThread;//日志线程
     /**
      * Owned here rather than by the thread, so events queued before a stop are still in it after
      * a restart.
      */
     public final PriorityBlockingQueue<LogEvent> eventQueue;//阻塞队列，按 eventComparator 排序
     /**
      * When set, its pending callbacks and messages are dropped before the thread is stopped.
      */
     public volatile Handler handler;
     public final EventOrderComparator eventComparator;//队列使用的比较器

     public volatile boolean loggingEnabled = false;
     public volatile boolean debugFlag=false;
     /**
      * Process-wide instance; reportStats reads this instance's queue size even when it is called
      * on another instance.
      */
     public static final EventLogger2 INSTANCE = new EventLogger2();
     /**
      * Captured when the class is initialized and reported as app_start_time.
      */
     public static final long START_TIME_MS = System.currentTimeMillis();
     static {
         new AtomicLong(0L);
         new AtomicLong(0L);
     }
    /**
     * 先按优先级比较，优先级相同时再依次比较 session_id 与 sdk_event_index
     */
     final class EventOrderComparator implements Comparator<LogEvent>{
         @Override
         public int compare(LogEvent o1, LogEvent o2) {
             // A negative result puts o1 nearer the queue head.
             long o1SessionId;
             long o1EventIndex;
             // Priority is compared first, smaller values first: priorities 1 and 3 give -2, so
             // the priority-1 event is taken first.
             int priorityDiff = o1.getPriority() - o2.getPriority();
             if (priorityDiff == 0) {
                 // 优先级相同时才继续比较
                 if (o1.getMeta() != null) {
                     // An event with no meta counts as session 0 and index 0, which the checks
                     // below turn into a tie.
                     o1SessionId = o1.getMeta().getSessionId();
                     o1EventIndex = o1.getMeta().getEventIndex();
                 } else {
                     o1SessionId = 0L;
                     o1EventIndex = 0L;
                 }

                 long o2SessionId, o2EventIndex;
                 if (o2.getMeta() != null) {
                     o2SessionId = o2.getMeta().getSessionId();
                     o2EventIndex = o2.getMeta().getEventIndex();
                 } else {
                     o2SessionId = 0L;
                     o2EventIndex = 0L;
                 }
                 // A tie leaves the order of the pair to the queue, and PriorityBlockingQueue
                 // promises no order among equal elements.
                 if (o1SessionId == 0L || o2SessionId == 0L) {
                     // session_id任一为0，priorityDiff = 0
                     priorityDiff = 0;
                 } else {
                     // 比对session_id的值
                     long sessionIdDiff = o1SessionId - o2SessionId;
                     if (Math.abs(sessionIdDiff) > Integer.MAX_VALUE) {
                         // 差值超出 int 范围时视为相等
                         priorityDiff = 0;
                     } else {
                         // Example: session ids 7 and 5 give 2, so the session-5 event leaves
                         // first; within one session, indexes 4 and 9 give -5, so index 4 leaves
                         // first.
                         if (sessionIdDiff == 0) {
                             // session_id一致的情况下，比较sdk_event_index
                             if (o1EventIndex == 0 || o2EventIndex == 0) {
                                 priorityDiff = 0;
                             } else {
                                 // 比较sdk_event_index的值
                                 priorityDiff = (int) (o1EventIndex - o2EventIndex);
                             }
                         } else {
                             priorityDiff = (int) sessionIdDiff;
                         }
                     }
                 }
             }
             // The result is 0 whenever a tie rule applies, so such events may come out in either
             // order.
             return priorityDiff;
         }
     }
    public EventLogger2() {
         eventComparator = new EventOrderComparator();
         // Capacity 8 only sizes the first array; the queue grows as needed, so adding never
         // blocks.
         eventQueue = new PriorityBlockingQueue<>(8, eventComparator);
    }
    /**
     * Builds one JSON snapshot of the STATS counters, turns it into an event through eventBuilder,
     * queues it on the log thread and then zeroes the listed counters.
     */
    public final void reportStats(com.bytedance.sdk.openadsdk.c.a.i eventBuilder, long sdk_event_index) {

        // The volatile field is read once, so a concurrent stopLogThread cannot set it to null
        // between this check and addEvent.
        LogThread thread = logThread;
        // With no builder or no thread nothing is sent, and the counters are kept for the next
        // call.
        if (eventBuilder == null|| thread==null)return;
        //构造统计数据
        EventStats countUtil = STATS;
        JSONObject jsonObjectData = new JSONObject();
        try {
            long saveSuccessCount = countUtil.saveSuccessCount.get();
            // Each average divides a summed cost by its count, with 1 used in place of a zero
            // count: a cost of 300 over 3 saves gives 100.0, and 300 over 0 saves reports 300.0
            // instead of dividing by zero.
            jsonObjectData.put("create_save_cost_ts_avg", countUtil.createSaveCostTs.get() * 1.0F / (saveSuccessCount == 0L ? 1L : saveSuccessCount));
            jsonObjectData.put("save_success_count", saveSuccessCount);
            long willSendCount = countUtil.willSendCount.get();
            jsonObjectData.put("save_upload_cost_ts_avg", countUtil.saveUploadCostTs.get() * 1.0F / (willSendCount == 0L ? 1L : willSendCount));
            jsonObjectData.put("will_send_count", willSendCount);
            // The caller's index is written as given; it does not come from STATS.
            jsonObjectData.put("sdk_event_index", sdk_event_index);
            jsonObjectData.put("sdk_send_success_count", countUtil.sdkSendSuccessCount.get());
            jsonObjectData.put("all_delete_count", countUtil.allDeleteCount.get());
            jsonObjectData.put("success_delete_count", countUtil.successDeleteCount.get());
            jsonObjectData.put("invalid_delete_count", countUtil.invalidDeleteCount.get());
            jsonObjectData.put("will_save_count", countUtil.willSaveCount.get());
            jsonObjectData.put("did_send_count", countUtil.didSendCount.get());
            jsonObjectData.put("send_success_valid_count", countUtil.sendSuccessValidCount.get());
            long sendFailCount = countUtil.sendFailCount.get();
            jsonObjectData.put("send_success_invalid_count", countUtil.sendSuccessInvalidCount.get());
            jsonObjectData.put("send_fail_count", sendFailCount);
            jsonObjectData.put("before_save_count", countUtil.beforeSaveCount.get());
            jsonObjectData.put("block_out_times", countUtil.blockOutTimes.get());
            jsonObjectData.put("tm_count", countUtil.tmCount.get());
            jsonObjectData.put("success_tm", countUtil.successTm.get());
            jsonObjectData.put("queue_timeout_tm", countUtil.queueTimeoutTm.get());
            jsonObjectData.put("after_upload_tm", countUtil.afterUploadTm.get());
            jsonObjectData.put("net_retry_tm", countUtil.netRetryTm.get());
            jsonObjectData.put("init_tm", countUtil.initTm.get());
            jsonObjectData.put("quit_tm", countUtil.quitTm.get());
            long requestSuccessCount = countUtil.requestSuccessCount.get();
            long requestFailCount = countUtil.requestFailCount.get();
            jsonObjectData.put("success_request_cost_ts_avg", countUtil.successRequestCostTs.get() * 1.0F / (requestSuccessCount == 0L ? 1L : requestSuccessCount));
            jsonObjectData.put("fail_request_cost_ts_avg", countUtil.failRequestCostTs.get() * 1.0F / (requestFailCount == 0L ? 1L : requestFailCount));
            jsonObjectData.put("request_count", countUtil.requestCount.get());
            jsonObjectData.put("request_success_count", requestSuccessCount);
            jsonObjectData.put("request_fail_count", requestFailCount);
            // Read from the SDK-wide globals, not from STATS.
            jsonObjectData.put("is_multi_process", SdkGlobals.getInstance().isMultiProcess);
            jsonObjectData.put("stop_counts", countUtil.stopCounts.get());
            jsonObjectData.put("check_return", countUtil.checkReturn.get());
            jsonObjectData.put("check_result", countUtil.checkResult.get());
            jsonObjectData.put("dispatch_event_count", countUtil.dispatchEventCount.get());
            jsonObjectData.put("time_out_count", countUtil.timeOutCount.get());
            jsonObjectData.put("server_net_error", countUtil.serverNetError.get());
            jsonObjectData.put("message_count", countUtil.messageCount.get());
            jsonObjectData.put("after_count", countUtil.afterCount.get());
            // Live size of the singleton's queue at this moment; it is not a counter and is never
            // reset.
            jsonObjectData.put("queue_size", INSTANCE.eventQueue.size());
            jsonObjectData.put("after_init_count", countUtil.afterInitCount.get());
            jsonObjectData.put("dispatch_init_count", countUtil.dispatchInitCount.get());
            jsonObjectData.put("notify_init_count", countUtil.notifyInitCount.get());
            jsonObjectData.put("run_false_count", countUtil.runFalseCount.get());
            jsonObjectData.put("all_after_count", countUtil.allAfterCount.get());
            jsonObjectData.put("app_start_time", START_TIME_MS);
            jsonObjectData.put("app_first_time", FIRST_TIME_MS);
            jsonObjectData.put("enter_count", countUtil.enterCount.get());
            // The fields below come from the globally held builder, which is not necessarily the
            // eventBuilder argument.
            com.bytedance.sdk.openadsdk.c.a.i config = SdkGlobals.getInstance().eventBuilder;
            if (config != null) {
                jsonObjectData.put("is_debug", config.b());
                PluginInfo pluginInfo = config.m();
                if (pluginInfo != null) {
                    // is_plugin is left out when the builder gives no PluginInfo.
                    jsonObjectData.put("is_plugin", pluginInfo.isPlugin());
                }
                // The per-channel memory, database and count breakdown is written only when
                // config.a() returns true; those counters are still zeroed below either way.
                if (config.a()) {
                    jsonObjectData.put("memory_available_count", countUtil.memoryAvailableCount.get());
                    jsonObjectData.put("db_available_count", countUtil.dbAvailableCount.get());
                    jsonObjectData.put("high_times", countUtil.highTimes.get());
                    jsonObjectData.put("adevent_times", countUtil.adeventTimes.get());
                    jsonObjectData.put("stats_times", countUtil.statsTimes.get());
                    jsonObjectData.put("batch_times", countUtil.batchTimes.get());
                    jsonObjectData.put("high_counts", countUtil.highCounts.get());
                    jsonObjectData.put("adevent_counts", countUtil.adeventCounts.get());
                    jsonObjectData.put("stats_counts", countUtil.statsCounts.get());
                    jsonObjectData.put("batch_counts", countUtil.batchCounts.get());
                    jsonObjectData.put("high_m_counts", countUtil.highMCounts.get());
                    jsonObjectData.put("adevent_m_counts", countUtil.adeventMCounts.get());
                    jsonObjectData.put("stats_m_counts", countUtil.statsMCounts.get());
                    jsonObjectData.put("batch_m_counts", countUtil.batchMCounts.get());
                    jsonObjectData.put("high_db_avi", countUtil.highDbAvi.get());
                    jsonObjectData.put("adevent_db_avi", countUtil.adeventDbAvi.get());
                    jsonObjectData.put("stats_db_avi", countUtil.statsDbAvi.get());
                    jsonObjectData.put("batch_db_avi", countUtil.batchDbAvi.get());
                }
            }
        } catch (Exception e) {
            // A JSON failure is only printed; the event is still built from the fields put so far,
            // and the counters are still reset.
            e.printStackTrace();
        }
        //添加该事件
        LogEvent sdkFullEvent = eventBuilder.a(jsonObjectData);
        //添加进 数据上报线程中
        thread.addEvent(sdkFullEvent, true);
        //重置计数器
        EventStats resetStats = STATS;
        // Zeroing happens after the event is queued, so the counters reset here count from 0
        // toward the next report; the lock on STATS groups all the resets into one block.
        synchronized (resetStats) {
            resetStats.saveUploadCostTs.set(0L);
            resetStats.requestSuccessCount.set(0L);
            resetStats.requestFailCount.set(0L);
            resetStats.requestCount.set(0L);
            resetStats.failRequestCostTs.set(0L);
            resetStats.successRequestCostTs.set(0L);
            resetStats.sendSuccessInvalidCount.set(0L);
            resetStats.sendSuccessValidCount.set(0L);
            resetStats.invalidDeleteCount.set(0L);
            resetStats.createSaveCostTs.set(0L);
            resetStats.allDeleteCount.set(0L);
            resetStats.willSaveCount.set(0L);
            resetStats.successDeleteCount.set(0L);
            resetStats.didSendCount.set(0L);
            resetStats.willSendCount.set(0L);
            resetStats.saveSuccessCount.set(0L);
            resetStats.sendFailCount.set(0L);
            resetStats.beforeSaveCount.set(0L);
            resetStats.blockOutTimes.set(0L);
            resetStats.tmCount.set(0L);
            resetStats.successTm.set(0L);
            resetStats.queueTimeoutTm.set(0L);
            resetStats.afterUploadTm.set(0L);
            resetStats.netRetryTm.set(0L);
            resetStats.initTm.set(0L);
            resetStats.quitTm.set(0L);
            resetStats.memoryAvailableCount.set(0L);
            resetStats.dbAvailableCount.set(0L);
            resetStats.highTimes.set(0L);
            resetStats.adeventTimes.set(0L);
            resetStats.statsTimes.set(0L);
            resetStats.batchTimes.set(0L);
            resetStats.highCounts.set(0L);
            resetStats.adeventCounts.set(0L);
            resetStats.statsCounts.set(0L);
            resetStats.batchCounts.set(0L);
            resetStats.stopCounts.set(0L);
            resetStats.highMCounts.set(0L);
            resetStats.adeventMCounts.set(0L);
            resetStats.statsMCounts.set(0L);
            resetStats.batchMCounts.set(0L);
            resetStats.highDbAvi.set(0L);
            resetStats.adeventDbAvi.set(0L);
            resetStats.statsDbAvi.set(0L);
            resetStats.batchDbAvi.set(0L);
            resetStats.checkResult.set(0L);
            resetStats.checkReturn.set(0L);
            resetStats.timeOutCount.set(0L);
            resetStats.serverNetError.set(0L);
            resetStats.dispatchEventCount.set(0L);
            resetStats.messageCount.set(0L);
            resetStats.afterCount.set(0L);
            resetStats.afterInitCount.set(0L);
            resetStats.notifyInitCount.set(0L);
            resetStats.dispatchInitCount.set(0L);
            resetStats.runFalseCount.set(0L);
            resetStats.allAfterCount.set(0L);
            resetStats.enterCount.set(0L);
        }
    }

    /**
     * 停止线程
     */
    public final synchronized void stopLogThread() {
        // Only an alive thread is stopped: pending handler work is dropped first, then running is
        // cleared and quitSafely called, and the field is set to null so a later start builds a
        // fresh thread on the same queue.
        if (logThread != null && logThread.isAlive()) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);//清空消息
            }
            logThread.running = false;
            logThread.quitSafely();
            logThread = null;
        }
    }


    /**
     * Returns true only when a new thread was created and started.
     */
    public final synchronized boolean startLogThread() {
        try {
            // An alive thread means logging is already running, so false is returned; a dead
            // thread is simply replaced.
            if (logThread != null) {
                //LogThread已经启动过了
                if (logThread.isAlive()) {
                    SdkLog.debug("LogThread state:" + logThread.getState());
                    return false;
                }
            }
            //初始化LogThread
            SdkLog.debug("--start LogThread--");
            logThread = new LogThread(eventQueue);
            logThread.start();
            return true;
        } catch (Throwable throwable) {
            // Any Throwable raised while creating or starting the thread is logged, and false is
            // returned.
            SdkLog.error(throwable.getMessage());
        }
        return false;
    }

}
