/*
 * Abstract outcome: subclasses decide whether an action is accepted and supply defaults, a key and
 * a display, whose description toString returns.
 */
package unnamed

abstract class ActionOutcome {

    abstract fun accepts(
        action: OutcomeContext.Action,
        factor: OutcomeFactor,
        continuation: OutcomeContinuation
    ): Boolean

    abstract fun withDefaults(): ActionOutcome

    abstract fun key(): String

    abstract fun display(): SortableValueReader

    final override fun toString(): String {
        return display().describe()
    }
}
