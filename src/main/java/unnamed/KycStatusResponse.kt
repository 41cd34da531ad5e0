package unnamed

import kotlinx.serialization.Serializable

/**
 * The part of a 403 body ErrorInterceptor reads: the user's KYC status, "approved" or another
 * value.
 */
@Serializable
data class KycStatusResponse(val status: String? = null)
