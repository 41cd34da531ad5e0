/*
 * Returns a view of the given JobScheduler scoped to WorkManager's system job namespace.
 */
package unnamed;

import android.app.job.JobScheduler;

public final class JobSchedulerCompat {
    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
