/*
 * Wraps a single ReferenceCountedSocketHolder of ScreenStore in its own holder class.
 */
package unnamed

class StateHolder8(
    val state: ReferenceCountedSocketHolder<ScreenStore>
)
