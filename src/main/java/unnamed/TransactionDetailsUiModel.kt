/*
 * Transaction details screen state; every field defaults to null or empty, so a bare instance is
 * valid.
 */
package unnamed

data class TransactionDetailsUiModel(
    val mainDetails: MainDetailsUiModel? = null,
    val message: MessageUiModel? = null,
    val details: List<DetailUiModel> = emptyList(),
    val actions: List<MainActionUiModel> = emptyList(),
)
