/*
 * Lists suspending remote operations that take string identifiers, BatchItem lists or a
 * GetCountryRegionListData request, alongside argument-free calls such as clearAll, logout,
 * refresh and getCurrent.
 */
package unnamed

/**
 * Every call suspends and returns Any?, so callers must check and cast results themselves.
 */
interface RemoteSource {
    suspend fun clearAll(): Any?

    suspend fun renameItem(first: String, second: String): Any?

    suspend fun insertAll(items: ArrayList<BatchItem>): Any?

    suspend fun replaceAll(items: ArrayList<BatchItem>): Any?

    suspend fun syncList(items: ArrayList<BatchItem>): Any?

    suspend fun createTriple(first: String, second: String, third: String?): Any?

    suspend fun updatePair(first: String, second: String): Any?

    suspend fun loadList(items: ArrayList<BatchItem>): Any?

    suspend fun fetchByKey(value: String): Any?

    suspend fun logout(): Any?

    suspend fun loadItem(value: String): Any?

    suspend fun refreshPair(first: String, second: String): Any?

    suspend fun findItem(value: String): Any?

    suspend fun removeItem(value: String): Any?

    suspend fun fetchByName(value: String): Any?

    suspend fun uploadBatch(items: ArrayList<BatchItem>): Any?

    suspend fun cancelItem(value: String): Any?

    suspend fun deleteById(value: String): Any?

    suspend fun refresh(): Any?

    suspend fun getCurrent(): Any?

    suspend fun updateTriple(first: String, second: String, third: String?): Any?

    suspend fun saveAll(items: ArrayList<BatchItem>): Any?

    suspend fun sendRequest(data: GetCountryRegionListData): Any?

    suspend fun fetchById(value: String): Any?
}
