package unnamed

/** What the wallet selection dialog asks of its view model. */
sealed interface WalletSelectionIntent {
    /** Loads the list again from its first page. */
    data object Refresh : WalletSelectionIntent

    /** The dialog opened with [selection]: its filters replace the previous ones. */
    data class Init(val selection: DialogAction.WalletSelection) : WalletSelectionIntent

    /** The search text changed. */
    data class QueryChanged(val query: String) : WalletSelectionIntent

    /** [item] was picked; [onSelected] receives it. */
    data class Select(
        val item: DialogAction.WalletSelection.WalletDialogModel,
        val onSelected: (DialogAction.WalletSelection.WalletDialogModel) -> Unit,
    ) : WalletSelectionIntent
}
