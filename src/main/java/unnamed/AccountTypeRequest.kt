package unnamed

/** Which account's wallets to read, and the filter the wallet list is asked with. */
data class AccountTypeRequest(
    val accountType: AccountType,
    val filter: WalletsRequest,
)
