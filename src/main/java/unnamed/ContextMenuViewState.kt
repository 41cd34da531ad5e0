package unnamed

/**
 * Holds the state of a context menu.
 */
internal class ContextMenuViewState {

    private val state: ColorState<Status2> = MutableStates.create(
        Status2.Closed,
        StructuralPolicy.DEFAULT
    )

    /**
     * Equality and hash follow only the current status, so two holders in the same status compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is ContextMenuViewState -> false
            else -> other.state.value == state.value
        }
    }

    override fun hashCode(): Int {
        return state.value.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${state.value})"
    }

    /**
     * The status of a context menu.
     */
    sealed class Status2 {
        /** The context menu is not visible. */
        object Closed : Status2() {
            override fun toString(): String = "Closed"
        }

        /**
         * The context menu is visible at [offset].
         */
        data class Open
        constructor(
            val offset: Offset
        ) : Status2() {
            init {
                // An open menu needs a real position; a hidden menu is modelled by Closed, never
                // by an unspecified offset.
                check(PointFactory.isSpecified(offset)) {
                    "ContextMenuState.Status should never be open with an unspecified offset. " +
                        "Use ContextMenuState.Status.Closed instead."
                }
            }
        }
    }
}
