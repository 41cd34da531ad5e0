package unnamed

/**
 * Confirm click action of [SettingsNotificationsViewModel]: applies the pending selection to the
 * state, starts a fresh settings load and shows that the setting was saved.
 */
internal class NotificationsEnableConfirmClick(
    private val viewModel: SettingsNotificationsViewModel,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(result: Unit) {
        val state = viewModel.stateFlow
        // Compare-and-set loop: if the state changes between the read and the write, the update is
        // recomputed from the fresh value rather than overwriting it. With no selection the state
        // is left unchanged.
        do {
            val current = state.value
            val selected = current.selectedItem
            val newState = if (selected == null) current else {
                current.copy(
                    transports = SettingsNotificationsViewModel.updateNotifications(
                        viewModel, current.transports, selected.first, selected.second, inProgress = false
                    )
                )
            }
        } while (!state.compareAndSet(current, newState))
        // Runs only after the state swap has succeeded.
        with(viewModel) { settingsUseCase.execute(Unit, scope).collectFlow() }
        viewModel.showMessage(
            UiText.resource(com.belvirel.bundle.R.string.ui_snackbar_saved_successfully, viewModel.state.value.title),
            AlertVariant.SUCCESS,
        )
    }
}
