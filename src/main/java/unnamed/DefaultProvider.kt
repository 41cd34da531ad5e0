/*
 * Stateless singleton implementing EventFactory.Factory for EventListener, adding no members.
 */
package unnamed

object DefaultProvider : EventFactory.Factory<EventListener> {
}
