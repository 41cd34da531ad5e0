/*
 * Starts constraint tracking for a work spec by launching a ConstraintsTrackingTask on a fresh
 * scope built from the given dispatcher, returning the Job for cancellation.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Log tag, formed by passing the tracker name through LogTags.withPrefix.
 */
@JvmField
val CONSTRAINTS_TRACKER_TAG: String = LogTags.withPrefix("WorkConstraintsTracker")

/** Starts tracking the constraints on a scope backed by [dispatcher]. */
fun launchConstraintsTracking(
    tracker: ConstraintsTracker,
    spec: WorkSpecification,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): Job = CoroutineScope(dispatcher).launch(block = ConstraintsTrackingTask(tracker, spec, listener, null))
