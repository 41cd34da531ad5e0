/*
 * Immutable snapshot of four keyboard transition flags and the current visibility, compared by
 * value.
 */
package unnamed

data class ImeTransitionStateImpl(
    val isAppearing: Boolean,
    val isDisappearing: Boolean,
    val isStableVisible: Boolean,
    val isStableHidden: Boolean,
    val imeVisible: Boolean
)
