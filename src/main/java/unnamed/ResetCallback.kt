package unnamed

/**
 * For [kind] 0 moves the [owner] index to the next position in the [slots] array, wrapping around;
 * otherwise collapses the [slots] store and marks the [owner] menu as closed.
 */
class ResetCallback(
    val kind: Int,
    val owner: Any,
    val slots: Any,
) : JsClass2(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val current = owner as IndexState
                // Adds one modulo the slot count: with 3 slots, index 2 becomes 0. An empty array
                // throws ArithmeticException (division by zero).
                current.writeInt(((current.readInt() + 1) % (slots as Array<Any?>).size))
            }
            else -> {
                (slots as ContextMenuStore).setExpanded(false)
                (owner as ContextMenuViewState).state.value = ContextMenuViewState.Status2.Closed
            }
        }
    }

}
