/*
 * Dialog type that carries the UI state for wallet selection.
 */
package unnamed

data class WalletSelectionDialog(
    val config: DialogConfig.UiState
) : DialogType
