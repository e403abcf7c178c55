/*
 * Hands out job ids from a counter stored as the Preference next_job_scheduler_id in the
 * WorkDatabase. The counter wraps back into range whenever the stored value leaves 0..maxId.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class JobIdGenerator {
    public final WorkDatabase workDatabase;

    public JobIdGenerator(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    public final int nextJobSchedulerId(int maxId) {
        // Locks on the class, so calls from separate instances are serialized too.
        synchronized (JobIdGenerator.class) {
            int jobSchedulerId = this.getAndIncrement("next_job_scheduler_id");
            // For an out-of-range value, such as 101 with maxId 100, this stores 1 and returns 0,
            // so the next call returns 1.
            if (jobSchedulerId < 0 || jobSchedulerId > maxId) {
                Preference nextId = new Preference("next_job_scheduler_id", 1);
                ((PreferenceDao) this.workDatabase.l()).b(nextId);
                jobSchedulerId = 0;
            }
            return jobSchedulerId;
        }
    }

    public final int getAndIncrement(String key) {
        workDatabase.c();
        int value;
        try {
            Long longValue = ((PreferenceDao) workDatabase.l()).a(key);
            if (longValue != null) {
                value = longValue.intValue();
            } else {
                value = 0;
            }
            // The method returns the old value, or 0 when none is stored, and stores one more,
            // wrapping Integer.MAX_VALUE to 0.
            int nextValue = value != Integer.MAX_VALUE ? value + 1 : 0;
            ((PreferenceDao) workDatabase.l()).b(new Preference(key, nextValue));
            workDatabase.j();
        } finally {
            // Placed in finally, so it runs even when the read or write throws.
            workDatabase.g();
        }
        return value;
    }
}
