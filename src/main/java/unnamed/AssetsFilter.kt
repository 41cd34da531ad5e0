package unnamed

/** One page of an account's wallets: from [cursor] (null for the first page), matching [search]. */
data class AssetsFilter(
    val cursor: String?,
    val search: String,
)
