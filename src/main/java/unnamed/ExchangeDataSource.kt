package unnamed

/**
 * The exchange's REST data: a lookup by key and the tariff from the first service, the order
 * history and the order details from the second. Each result is a [Result2] typed as Any?, so
 * callers cast it to what they expect.
 */
interface ExchangeDataSource {
    suspend fun fetchByKey(key: String): Any?

    suspend fun fetchPrimary(): Any?

    suspend fun fetchSecondary(): Any?

    suspend fun fetchSecondaryByKey(): Any?
}
