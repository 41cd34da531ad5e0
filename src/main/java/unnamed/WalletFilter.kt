package unnamed

/**
 * The wallets a selection dialog lists: those of [accountType], kept to the ones that allow each
 * operation whose flag is set.
 */
data class WalletFilter(
    val accountType: AccountType,
    val isManualConvertAvailable: Boolean?,
    val convertFrom: String?,
    val isPaymentAvailable: Boolean?,
    val isReceivable: Boolean?,
    val isStakeAvailable: Boolean?,
    val isTransferable: Boolean?,
    val isWithdrawable: Boolean?,
)
