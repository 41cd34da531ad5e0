/*
 * Serializable referral stats: an amount string and a currency, both nullable.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ReferralsStatsDataDto(
    val amount: String?,
    val currency: Currency?,
)
