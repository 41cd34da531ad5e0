/*
 * Declares what a store of work records exposes: counts, list queries, lookups by id,
 * single-record writes and observable queries. Every list query returns an untyped ArrayList<*>,
 * so callers must cast the elements. Every update except insertWorkSpec takes the record's String
 * id.
 */
package unnamed

import android.annotation.SuppressLint

/**
 * Data access for [WorkSpecEntity] records.
 */
@SuppressLint("UnknownNullness")
interface WorkSpecDao {
    fun countAll(): Int

    fun delete(id: String)

    fun getUnfinishedWork(): ArrayList<*>

    fun getScheduledWork(): ArrayList<*>

    fun incrementGeneration(id: String)

    fun setScheduleRequestedAt(currentTimeMillis: Long, id: String): Int

    fun observeAll(): ObservableResult

    /**
     * The caller passes the current time as now, so eligibility is judged against that value.
     */
    fun getEligibleWorkSpecs(now: Long): ArrayList<*>

    fun getLimitedWorkSpecs(limit: Int): ArrayList<*>

    fun getEnqueuedWork(): ArrayList<*>

    fun setState(state: StatusResponse.Status, id: String): Int

    fun setScheduleTime(scheduleTimeMillis: Long, id: String)

    fun setPeriodCount(periodCount: Int, id: String)

    fun getAllWorkSpecs(): ArrayList<*>

    fun setOutput(id: String, output: androidx.work.c)

    fun getRunningWork(): ArrayList<*>

    fun setStopReason(stopReason: Int, id: String)

    fun getPendingWork(): ArrayList<*>

    /**
     * ids is an untyped list, so element types are not checked at compile time.
     */
    fun observeByIds(ids: List<*>): ObservableResult

    fun getState(id: String): StatusResponse.Status?

    fun getWorkSpec(id: String): WorkSpecEntity?

    fun markEnqueued(id: String): Int

    fun insertWorkSpec(workSpec: WorkSpecEntity)

    fun incrementRunAttemptCount(id: String): Int

    fun getWorkSpecsForName(name: String): ArrayList<*>

    fun resetRunAttemptCount(id: String): Int

    fun countUnfinished(): Int
}
