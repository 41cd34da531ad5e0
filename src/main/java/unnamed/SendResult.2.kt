/*
 * Bottom-sheet event carrying the optional travel rule and transaction IDs.
 */
package unnamed

data class SendResult(
    val travelRuleId: String?,
    val transactionId: String?,
) : BottomSheetEvent
