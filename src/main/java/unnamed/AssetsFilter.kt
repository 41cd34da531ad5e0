package unnamed

/**
 * One page of an account's wallets: from [cursor] (null for the first page), matching [search];
 * the flags, when set, keep only the wallets that allow that operation.
 */
data class AssetsFilter(
    val cursor: String?,
    val search: String,
    val isManualConvertAvailable: Boolean? = null,
    val convertFrom: String? = null,
    val isPaymentAvailable: Boolean? = null,
    val isReceivable: Boolean? = null,
    val isStakeAvailable: Boolean? = null,
    val isTransferable: Boolean? = null,
    val isWithdrawable: Boolean? = null,
)
