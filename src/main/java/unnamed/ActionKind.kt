/*
 * Closed set of four singleton action kinds, each extending ActionBase.
 */
package unnamed

sealed class ActionKind : ActionBase() {
    object Primary : ActionKind()
    object Secondary : ActionKind()
    object Tertiary : ActionKind()
    object Dismiss : ActionKind()
}
