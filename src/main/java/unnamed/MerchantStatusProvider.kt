/*
 * Contract exposing a nullable limit, availability flag and cache policy, plus suspending
 * loadStatus.
 */
package unnamed

interface MerchantStatusProvider {
    val limit: Double?

    val isAvailable: Boolean?

    val policy: CachePolicy?

    suspend fun loadStatus()
}
