package unnamed

import kotlinx.serialization.Serializable

/**
 * The field errors of a refused merchant creation (CreateNewMerchantErrorResponse.errors): the
 * messages for the one field the request sends, name.
 */
@Serializable
data class MerchantErrors(
    val name: List<String>? = null,
)
