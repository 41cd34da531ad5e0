/*
 * Job that forwards every Job call to the wrapped job and adds an id, which takes part in
 * equality, hashing and text.
 */
package unnamed

import kotlinx.coroutines.Job

internal class JobWrapper(val job: Job, private val jobId: Long) : Job by job {
    override fun equals(other: Any?): Boolean = this === other || (other is JobWrapper && job == other.job && jobId == other.jobId)
    override fun hashCode(): Int = job.hashCode() * 31 + jobId.hashCode()
    override fun toString(): String = "JobWrapper(job=$job, jobId=JobId(id=$jobId))"
}
