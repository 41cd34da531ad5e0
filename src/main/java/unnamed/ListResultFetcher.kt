package unnamed

class ListResultFetcher(private val repository: ListRepository) {
  /**
   * A failure gives an empty list, the same as a success with no items.
   */
  suspend fun fetchList(): List<Any?> = when (val result = repository.fetchItem()) {
    is FetchResult.Failed -> emptyList()
    is FetchResult.Success -> result.data
  }
}
