/*
 * Closed set of flow events: singletons for simple states, and data classes for confirmation
 * payloads, code changes and resends.
 */
package unnamed

sealed interface StateEvent {
    data object Loading : StateEvent
    data object Failure : StateEvent

    data object BackWhileLoadingClicked : StateEvent

    data object Done : StateEvent
    /**
     * Unlike the data objects, Empty is a plain class, so each instance is equal only to itself.
     */
    class Empty : StateEvent
    data class NeedConfirm(val data: List<ConfirmResult>) : StateEvent
    data class ConfirmReceived(val data: ArrayList<ConfirmResult>,
                               val onConfirmClicked: suspend (MutableMap<ConfirmField, String>) -> Unit,
    ) : StateEvent

    data class ChangeCode(val type: RequestKey, val code: String) : StateEvent
    data class Resend(val type: RequestKey, val payload: String?) : StateEvent

}
