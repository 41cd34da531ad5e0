/*
 * Gathers every wallet for a request by paging through the API, picking the API call from the
 * request's account type. fetchAllAccountTypes calls fetchPage repeatedly, appending each page's
 * items and passing its cursor back in until that cursor is null. fetchPage copies the request
 * filter with the current cursor, makes the call, and reads wallets from either a ProfileDto or a
 * TradeWalletsResponse. Both of fetchPage's branches return a null cursor, so the loop stops after
 * the first page.
 */
package unnamed

internal class AccountTypeResolver(private val api: ApiCaller) {
  suspend fun fetchAllAccountTypes(
    request: AccountTypeRequest
  ): List<WalletDto2> {
    val items =
      mutableListOf<WalletDto2>()
    var currentCursor: String? = null
    do {
      val (newItems, nextCursor) =
        fetchPage(request, currentCursor)
      items.addAll(newItems)
      currentCursor = nextCursor
    } while (currentCursor != null)
    return items.toList()
  }

  private suspend fun fetchPage(
    request: AccountTypeRequest,
    cursor: String?
  ): Pair<List<WalletDto2>, String?> {
    val filter = request.filter
    val accountType = request.accountType
    val result =
      when (accountType) {
        AccountType.PERSONAL ->
          api.syncByFilter(
            filter = filter.copy(cursor = cursor)
          )

        AccountType.BUSINESS ->
          api.listByFilter(
            filter = filter.copy(cursor = cursor)
          )

        AccountType.P2P ->
          api.countByFilter(
            filter = filter.copy(cursor = cursor)
          )

        AccountType.TRADE ->
          api.deleteByFilter(
            filter = filter.copy(cursor = cursor)
          )
      }

    // A failed call gives an empty page with a null cursor, so the caller stops without an error.
    return when (result) {
      is Result2.Failed -> Pair(
        emptyList(),
        null
      )

      is Result2.Success -> {
        // The trade list comes as a TradeWalletsResponse, its wallets under data as well.
        val accountPage = (result.data as? ProfileDto)?.data ?: (result.data as? TradeWalletsResponse)?.data
        // Missing data counts as an empty page; the wallet page carries no next cursor.
        val items = accountPage?.items ?: emptyList()
        val nextCursor: String? = null
        Pair(items, nextCursor)
      }
    }
  }
}
