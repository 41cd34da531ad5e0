/*
 * Holds award data: an available task count, KYC details, a task list and received totals, each
 * optional.
 */
package unnamed

data class AwardsModel(
    val availableTask: Int? = null,
    val kyc: KycModel? = null,
    val tasks: List<TaskModel>? = null,
    val totalReceived: String? = null,
    val totalReceivedCurrency: String? = null
)
