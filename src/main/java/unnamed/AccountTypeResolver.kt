package unnamed

internal class AccountTypeResolver(private val api: ApiCaller) {
  /**
   * Follows nextCursor until it is null. A failed page also ends the loop, so items fetched before
   * it are returned and no error is raised.
   */
  suspend fun fetchAllAccountTypes(
    request: AccountTypeRequest
  ): List<AccountItem> {
    val items =
      mutableListOf<AccountItem>()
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
  ): CursorPage<List<AccountItem>, String?> {
    val filter = request.filter
    val accountType = request.accountType
    val result =
      when (accountType) {
        AccountType.PERSONAL ->
          api.syncByFilter(
            filter = AccountFilter.withCursor(filter, cursor)
          )

        AccountType.BUSINESS ->
          api.listByFilter(
            filter = AccountFilter.withCursor(filter, cursor)
          )

        AccountType.P2P ->
          api.countByFilter(
            filter = AccountFilter.withCursor(filter, cursor)
          )

        AccountType.TRADE ->
          api.deleteByFilter(
            filter = AccountFilter.withCursor(filter, cursor)
          )
      }

    // A failure becomes an empty page with a null cursor, which stops the loop.
    return when (result) {
      is NetworkResult.Failed -> CursorPage(
        emptyList(),
        null
      )

      is NetworkResult.Success -> {
        val accountPage = result.data
        // Missing data counts as an empty page.
        val items = accountPage?.items ?: emptyList()
        val nextCursor =
          accountPage?.metadata?.nextCursor
        CursorPage(items, nextCursor)
      }
    }
  }
}
