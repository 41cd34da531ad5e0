/*
 * Event that reports its EventType through getType, on top of BaseEvent.
 */
package unnamed

interface TypedEvent : BaseEvent {
    fun getType(): EventType
}
