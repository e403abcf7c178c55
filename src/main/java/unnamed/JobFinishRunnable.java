/*
 * Runnable that logs a verbose note that the last upload request was processed, then tells the job
 * service's host that the job with these parameters has finished.
 */
package unnamed;

import android.app.job.JobParameters;

import java.util.Objects;

public final class JobFinishRunnable implements Runnable {

    public final JobServiceHelper jobService;
    public final MeasurementLog measurementService;
    public final JobParameters jobParameters;

    public JobFinishRunnable(JobServiceHelper jobService, MeasurementLog measurementService, JobParameters params) {
        this.jobService = jobService;
        this.measurementService = measurementService;
        this.jobParameters = params;
    }

    @Override
    public final void run() {
        JobServiceHelper jobService = this.jobService;
        MeasurementLog measurementService = this.measurementService;
        JobParameters jobParameters = this.jobParameters;
        // Only jobService is checked; a null measurementService would throw on the log call below.
        Objects.requireNonNull(jobService);
        measurementService.verbose.log("AppMeasurementJobService processed last upload request.");
        ((JobHost) jobService.host).onJobFinished(jobParameters);
    }
}
