/*
 * Keeps a buffer of interaction start events that have not ended yet and, after each emitted
 * event, writes a bit mask of the kinds still active into stateUpdater.counter. An end, stop or
 * cancel event removes the start it carries, so a start is counted only until its matching end
 * arrives.
 */
package unnamed

class FlowEventCollector<T>(
    val buffer: EventBuffer<InteractionEvent>,
    val stateUpdater: IntStateHolder
) : EventCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not an InteractionEvent. Event
        // kinds not listed below leave the buffer unchanged.
        val interaction = value as InteractionEvent

        // Update buffer
        when (interaction) {
            is HoverStart, is FocusStart, is DragEvent.Start -> buffer.add(interaction)
            is HoverEnd -> buffer.remove(interaction.start)
            is FocusEnd -> buffer.remove(interaction.start)
            is DragEvent.Stop -> buffer.remove(interaction.start)
            is DragEvent.Cancel -> buffer.remove(interaction.start)
        }

        // Update state
        val activeInteraction = buffer
        val content = activeInteraction.content
        val n = activeInteraction.size
        var result = 0

        var i = 0
        // The bits are focus 1, hover 2 and drag 4. Hovering while dragging gives 2 or 4 = 6, and
        // an empty buffer writes 0.
        while (i < n) {
            when (content[i] as InteractionEvent) {
                is HoverStart -> result = result or 2
                is FocusStart -> result = result or 1
                is DragEvent.Start -> result = result or 4
            }
            i++
        }

        stateUpdater.counter.writeInt(result)
    }
}
