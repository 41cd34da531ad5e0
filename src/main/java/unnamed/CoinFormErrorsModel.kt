/*
 * Form error model holding one optional text per form field, each defaulting to null.
 */
package unnamed

data class CoinFormErrorsModel(
    val blockchain: String? = null,
    val coin: String? = null,
    val hash: String? = null,
    val description: String? = null,
)
