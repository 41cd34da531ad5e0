/*
 * Passes each element of the set, in iteration order, to the consumer when invoked.
 */
package unnamed

internal class SetIterationAction(
    private val currentListOrSet: ObjectHashSet<Any>,
    private val butActions: StateConsumer,
) : () -> Unit {

    override fun invoke() {
        currentListOrSet.forEach { state ->
            butActions.consume(state)
        }
    }
}
