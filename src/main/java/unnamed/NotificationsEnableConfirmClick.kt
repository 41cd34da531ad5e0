package unnamed

/**
 * Confirm click action of [NotificationsEnableViewModel]: applies the pending selection to the
 * state, starts the confirm flow and shows the given text as a success message.
 */
class NotificationsEnableConfirmClick(
    private val viewModel: NotificationsEnableViewModel,
) : suspend (String) -> Unit {

    override suspend fun invoke(argument: String) {
        val state = viewModel.uiState
        // Compare-and-set loop: if uiState changes between the read and the write, the update is
        // recomputed from the fresh value rather than overwriting it. With no selection the state
        // is left unchanged.
        do {
            val current = state.value
            val selected = current.selectedItem
            val newState = if (selected == null) current else {
                current.copy(
                    settings = viewModel.updateNotifications(
                        current.settings, selected.first, selected.second, enabled = false
                    )
                )
            }
        } while (!state.compareAndSet(current, newState))
        // Runs only after the state swap has succeeded.
        viewModel.collectFlow(
            viewModel.confirmUseCase.eventSource(Unit, viewModel.eventScope)
        )
        viewModel.showMessage(
            UiText.Str(argument),
            AlertVariant.SUCCESS,
        )
    }
}
