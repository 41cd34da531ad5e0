package unnamed

/**
 * The travel-rule check as the app models it; a status or review answer the app does not know
 * becomes null.
 */
fun TravelRuleStatusDto.toTravelRuleResult(): TravelRuleStatusModel = TravelRuleStatusModel(
    id = id,
    status = ApplicationStatus.entries.firstOrNull { it.value == status },
    internalTransaction = InternalTransactionModel(internalTransaction.type, internalTransaction.uuid),
    reviewAnswer = ApprovalStatus.entries.firstOrNull { it.value == reviewAnswer },
    reviewRejectType = reviewRejectType,
    verificationUrl = verificationUrl,
)
