/*
 * accept must be implemented, while the five phase callbacks default to empty, so implementers
 * override only those they need.
 */
package unnamed

interface EventListener2 : InteractionNode {
    fun accept(event: InteractionEvent): Boolean
    open fun onStart(event: InteractionEvent) {}
    open fun onEnter(event: InteractionEvent) {}
    open fun onMove(event: InteractionEvent) {}
    open fun onExit(event: InteractionEvent) {}
    open fun onEnd(event: InteractionEvent) {}
}
