/*
 * Base for runnables that perform a work-cancellation step and report its outcome. run calls the
 * subclass's doWork and records SUCCESS, or a Failure carrying whatever was thrown, in future.
 * Subclasses use cancelWorkRecursively to mark a work item and its dependents cancelled in the
 * database, stop its running or queued worker and notify each scheduler. rescheduleWork passes the
 * context's configuration, database and schedulers to SchedulerHelper.schedule.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.LinkedList;

/** 执行工作并记录操作结果： */
public abstract class CancelWorkRunnable implements Runnable {
    public final StateHolder future = new StateHolder();

    /** 递归取消工作项及依赖它的工作项： */
    public final void cancelWorkRecursively(WorkManagerContext workManager, final String id) {
        WorkDatabase workDatabase = workManager.workDatabase;
        final WorkSpecStore workSpecStore = workDatabase.p();
        final DependencyStore dependencyStore = workDatabase.k();
        // Breadth-first queue seeded with the root id. Each polled id's dependents are appended,
        // so the whole chain below id is visited, and an id reachable through two parents is
        // queued twice.
        LinkedList<String> linkedList = new LinkedList<>();
        linkedList.add(id);
        while (true) {
            boolean isEmpty = linkedList.isEmpty();
            if (isEmpty) {
                break;
            }
            String poll = linkedList.remove();
            WorkSpecStoreImpl workSpecStoreImpl = (WorkSpecStoreImpl) workSpecStore;
            WorkState state = workSpecStoreImpl.getState(poll);

            // Succeeded and failed items keep their final state. Anything else, including an item
            // already CANCELLED, is written as CANCELLED.
            if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                workSpecStoreImpl.setState(WorkState.CANCELLED, poll);
            }
            linkedList.addAll(((DependencyStoreImpl) dependencyStore).getDependentIds(poll));
        }
        WorkProcessor processor = workManager.processor;
        // Only the root id, not its dependents, reaches the processor and the schedulers. It is
        // added to cancelledIds first, then removed from activeWorkers or, if absent there, from
        // queuedWorkers; interrupt receives null when neither held it.
        synchronized (processor.lock) {
            WorkLogger.get().debug(WorkProcessor.TAG, String.format("Processor cancelling %s", id));
            processor.cancelledIds.add(id);
            WorkTask remove = (WorkTask) processor.activeWorkers.remove(id);
            int i = 0;
            if (remove != null) {
                i = 1;
            }
            if (remove == null) {
                remove = (WorkTask) processor.queuedWorkers.remove(id);
            }
            WorkProcessor.interrupt(id, remove);
            // onWorkerRemoved runs only when the worker came from activeWorkers, so a worker that
            // was only queued skips it.
            if (i != 0) {
                processor.onWorkerRemoved();
            }
        }
        Iterator<WorkScheduler> it = workManager.schedulers.iterator();
        while (it.hasNext()) {
            it.next().cancel(id);
        }
    }

    /** 重新调度工作项： */
    public final void rescheduleWork(WorkManagerContext workManager) {
        SchedulerHelper.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
    }

    @Override
    public final void run() {
        try {
            doWork();
            this.future.setState(WorkOperation.SUCCESS);
        } catch (Throwable th) {
            this.future.setState(new WorkOperation.State.Failure(th));
        }
    }

    public abstract void doWork();
}
