/*
 * Holds one reference-counted holder of a ScreenStore, exposed read-only as state.
 */
package unnamed

class ValueHolder4(val state: ReferenceCountedSocketHolder<ScreenStore>) {
}
