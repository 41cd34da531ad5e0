/*
 * Transaction display data. Every field has a default, and buttons defaults to an empty list.
 */
package unnamed

data class TransactionMetaDataModelV3(
    val state: TransactionStatus? = null,
    val icon: String? = null,
    val message: TransactionMessageModel? = null,
    val buttons: List<TransactionButtonModelV3> = listOf(),
)
