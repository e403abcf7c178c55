/*
 * Loads a work spec by id from the work database and, if it exists and is trackable, records it in
 * the processor: stored by id, added to a collection, and that collection handed on in one further
 * call.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ForegroundStartTask implements Runnable {
    public final androidx.work.impl.foreground.a processor;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundStartTask(androidx.work.impl.foreground.a processor, WorkDatabase workDatabase, String workSpecId) {
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpecDao workSpecDao = this.workDatabase.p();
        String workSpecId = this.workSpecId;
        WorkSpec workSpec = ((WorkSpecDaoImpl) workSpecDao).getWorkSpec(workSpecId);
        // A missing or untrackable spec ends the task with no change and no error.
        if (workSpec != null && workSpec.isTrackable()) {
            // The put, add and follow-up call share one lock, so other code synchronizing on the
            // same object sees them together.
            synchronized (this.processor.f) {
                this.processor.i.put(this.workSpecId, workSpec);
                this.processor.j.add(workSpec);
                androidx.work.impl.foreground.a workForegroundRunnable = this.processor;
                workForegroundRunnable.k.b(workForegroundRunnable.j);
            }
        }
    }
}
