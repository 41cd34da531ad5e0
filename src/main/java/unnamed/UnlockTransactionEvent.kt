package unnamed

/** What the unlock form asks its screen to do: go back, or open the wallet-type or VASP sheet. */
sealed interface UnlockTransactionEvent {
    data object NavigateBack : UnlockTransactionEvent

    data object SelectWalletType : UnlockTransactionEvent

    data object SelectVasp : UnlockTransactionEvent
}
