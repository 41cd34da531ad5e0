/*
 * Holds the counterparty, receiver and account strings tied to one travel rule id; the receiver
 * fields and vaspId may be null.
 */
package unnamed

data class SendTravelRuleDetailsUseCaseData(
    val travelRuleId: String,
    val counterPartyName: String,
    val counterPartyPlaceOfBirth: String,
    val counterPartyDateOfBirth: String,
    val receiverName: String?,
    val receiverDateOfBirth: String?,
    val receiverPlaceOfBirth: String?,
    val accountType: String,
    val vaspId: String?
)
