/*
 * Adapts a flow of work-status row lists into a flow of single StatusResponse values. collect
 * wraps the downstream collector, so each upstream list is mapped through its first row into one
 * StatusResponse, or null, and emitted straight away. No state is kept between lists.
 */
package unnamed

import androidx.work.Data
import java.util.HashSet
import java.util.UUID

class WorkStatusFlow(private val upstream: AsyncFlow<List<WorkRecord.StatusRow>>) : AsyncFlow<StatusResponse?> {

    override suspend fun collect(
        collector: AsyncFlowCollector<StatusResponse?>
    ) = upstream.collect(WorkStatusCollector(collector))

    private class WorkStatusCollector(private val collector: AsyncFlowCollector<StatusResponse?>) :
        AsyncFlowCollector<List<WorkRecord.StatusRow>> {

        // Emits the status of the first row, or null when there is none.
        override suspend fun emit(value: List<WorkRecord.StatusRow>) {
            val row = value.firstOrNull()
            var status: StatusResponse? = null
            if (row != null) {
                // Only the first progress entry is used; when there is none, Data.EMPTY is used
                // instead.
                val progress = if (row.progress.isNotEmpty()) row.progress[0] as Data else Data.EMPTY
                // UUID.fromString throws IllegalArgumentException for an id that is not in UUID
                // form.
                val id = UUID.fromString(row.id)
                // Tags are copied into a new HashSet, so duplicate tags collapse into one.
                val tags = HashSet(row.tags)
                val interval = row.intervalDuration
                // A zero interval gives no periodicity info and also makes isPeriodic false below.
                val periodicity = if (interval != 0L) {
                    StatusResponse.PeriodicityInfo(interval, row.flexDuration)
                } else {
                    null
                }
                val runAttemptCount = row.runAttemptCount
                val initialDelay = row.initialDelay
                val state = row.state
                // The next run time is computed only for enqueued work, and isBackedOff is true
                // once at least one attempt has run.
                val nextScheduleTime = if (state == StatusResponse.State.ENQUEUED) {
                    val isBackedOff = state == StatusResponse.State.ENQUEUED && runAttemptCount > 0
                    val isPeriodic = interval != 0L
                    WorkRecord.Companion.calculateNextRunTime(
                        isBackedOff,
                        runAttemptCount,
                        row.backoffPolicy,
                        row.backoffDelayDuration,
                        row.lastEnqueueTime,
                        row.periodCount,
                        isPeriodic,
                        initialDelay,
                        row.flexDuration,
                        interval,
                        row.nextScheduleTimeOverride
                    )
                } else {
                    // Every other state reports Long.MAX_VALUE as its next schedule time.
                    Long.MAX_VALUE
                }
                status = StatusResponse(
                    id,
                    row.state,
                    tags,
                    row.output,
                    progress,
                    runAttemptCount,
                    row.generation,
                    row.constraints,
                    initialDelay,
                    periodicity,
                    nextScheduleTime,
                    row.stopReason
                )
            }
            collector.emit(status)
        }
    }
}
