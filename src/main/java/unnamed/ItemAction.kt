package unnamed

/**
 * The bottom sheet the ticket chat shows: the actions on a message that failed to send (resend or
 * delete), or the choice of what to attach.
 */
sealed interface ItemAction {
    data class EditAction(val message: TicketMessageUiModel) : ItemAction

    data object AttachAction : ItemAction
}
