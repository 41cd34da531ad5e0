package unnamed

/**
 * One side of a transfer: the wallet (account) chosen, its name and its balance of the chosen
 * coin. All null until a wallet is chosen.
 */
data class TransferSelectedWalletInfoUiModel(
    val type: AccountType? = null,
    val title: String? = null,
    val balance: String? = null,
) {
    /** The chosen wallet, null while none is. */
    val wallet: AccountType? get() = type
}

/**
 * The other side once [chosen] is picked: kept unless it is the same wallet, which a transfer
 * can't move to itself, so then it is cleared.
 */
fun mergeWallets(chosen: TransferSelectedWalletInfoUiModel, other: TransferSelectedWalletInfoUiModel): TransferSelectedWalletInfoUiModel =
    if (other.type != null && other.type == chosen.type) TransferSelectedWalletInfoUiModel() else other
