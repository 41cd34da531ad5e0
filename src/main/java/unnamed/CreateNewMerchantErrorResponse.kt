/*
 * Serializable response body holding merchant errors, which may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateNewMerchantErrorResponse(
    val errors: MerchantErrors?
)
