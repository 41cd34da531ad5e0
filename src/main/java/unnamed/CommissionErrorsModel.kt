/*
 * Holds an optional message and address, both null unless given.
 */
package unnamed

data class CommissionErrorsModel(
    val message: String? = null,
    val address: String? = null
)
