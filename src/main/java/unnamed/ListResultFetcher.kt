/*
 * Fetches items from the repository and returns an empty list when the fetch fails.
 */
package unnamed

class ListResultFetcher(private val repository: RemoteDataRepository) {
  suspend fun fetchList(): List<ConvertPair> = when (val result = repository.fetchItem()) {
    is Result2.Failed -> emptyList()
    is Result2.Success -> result.data as List<ConvertPair>
  }
}
