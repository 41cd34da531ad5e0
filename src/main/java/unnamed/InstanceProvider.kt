/*
 * Returns the registered ActionOutcome for a reader, or one from ActionOutcomes.create if none
 * exists.
 */
package unnamed

object InstanceProvider {

    fun lookup(se: SortableValueReader): ActionOutcome =
        (ActionOutcomeRegistry.outcomes.get(se) as ActionOutcome?) ?: ActionOutcomes.create(se)
}
