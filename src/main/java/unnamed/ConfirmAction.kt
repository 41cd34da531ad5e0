package unnamed

/**
 * What happens to a screen's confirmation codes (ConfirmationHandler): the server asked for codes
 * ([NeedConfirm]), a check is running ([Loading]) or ended ([Done]), a code was typed ([ChangeCode]),
 * a code is asked for again ([Resend]), or the field errors are cleared ([Empty]).
 */
sealed interface ConfirmAction {
    class Empty : ConfirmAction

    data object Loading : ConfirmAction

    data object Done : ConfirmAction

    data class NeedConfirm(val data: List<ConfirmResult>) : ConfirmAction

    data class ChangeCode(val type: RequestKey, val code: String) : ConfirmAction

    data class Resend(val type: RequestKey, val payload: String?) : ConfirmAction
}
