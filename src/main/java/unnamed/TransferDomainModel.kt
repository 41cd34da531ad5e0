/*
 * Holds an optional confirmation list, check result and error text, each null by default.
 */
package unnamed

data class TransferDomainModel(
    val confirmation: List<ConfirmResult>? = null,
    val result: TransferCheckCodeModel? = null,
    val confirmationError: String? = null,
)
