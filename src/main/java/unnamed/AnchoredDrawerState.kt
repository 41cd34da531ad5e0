package unnamed

import androidx.compose.ui.unit.Density

/**
 * State of a drawer backed by an anchored draggable state.
 *
 * @param initialValue The initial value of the state.
 * @param confirmValueChange Callback invoked to confirm or veto a pending state change.
 */
class AnchoredDrawerState(
    initialValue: Iu0,
    confirmValueChange: (Iu0) -> Boolean,
) {
    /**
     * The threshold lambdas read density only when invoked, so construction succeeds before
     * density is assigned.
     */
    internal val anchoredState =
        bd(
            initialValue,
            { with(requireDensity()) { Fu0.b.toPx() } },
            { with(requireDensity()) { Fu0.c.toPx() } },
            Fu0.d,
            confirmValueChange,
        )

    // Must be set before the thresholds above are resolved.
    internal var density: Density? = null

    /**
     * Throws IllegalArgumentException when density is null, which happens if the state is never
     * attached to a drawer.
     */
    private fun requireDensity() =
        requireNotNull(density) {
            "The density on DrawerState ($this) was not set. Did you use DrawerState with " +
                "the Drawer composable?"
        }
}
