/*
 * Immutable record describing one session's device, country, location, last-visit and expiry times
 * and current flag; every field defaults to null.
 */
package unnamed

import java.time.ZonedDateTime

data class ActiveSessionModel(
    val uuid: String? = null,
    val ipCountryCode: String? = null,
    val deviceName: String? = null,
    val deviceType: String? = null,
    val location: String? = null,
    val lastVisitAt: ZonedDateTime? = null,
    val expiredAt: ZonedDateTime? = null,
    val current: Boolean? = null,
)
