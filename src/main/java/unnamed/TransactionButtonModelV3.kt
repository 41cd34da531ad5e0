/*
 * Holds an optional type, caption and LinkModel params, each null by default.
 */
package unnamed

data class TransactionButtonModelV3(
    val type: String? = null,
    val caption: String? = null,
    val params: LinkModel? = null,
)
