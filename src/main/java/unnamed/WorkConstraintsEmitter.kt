/*
 * Forwards each value to onConstraintChanged with a fixed workSpec. A value that is not a
 * ConstraintState throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class WorkConstraintsEmitter<T>(
    private val consumer: ConstraintConsumer,
    private val workSpec: WorkSpec,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        consumer.onConstraintChanged(workSpec, value as ConstraintState)
    }
}
