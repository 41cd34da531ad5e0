/*
 * Tracks the constraints of one work spec and reports each change of their combined state to the
 * consumer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class WorkConstraintsCollector(
    private val tracker: WorkConstraintsTracker,
    private val workSpec: WorkSpec,
    private val consumer: ConstraintConsumer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val constraints = tracker.controllers
        // Only controllers that have a constraint for this work spec are tracked. Each of them
        // gives its own flow.
        val relevant = constraints.filter { it.hasConstraint(workSpec) }
        val flows = relevant.map { it.track(workSpec.constraints) }
        // Combines the states of all controllers that apply to this work spec
        val combined = CombinedConstraintsFlow(flows.toList().toTypedArray())
        // distinctUntilChanged drops repeated states, so the consumer hears only real changes.
        combined.distinctUntilChanged().collect(WorkConstraintsEmitter(consumer, workSpec))
    }
}
