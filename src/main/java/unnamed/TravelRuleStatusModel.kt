package unnamed

/**
 * Travel rule status model.
 */
data class TravelRuleStatusModel(

    /**
     * Operation ID.
     */
    val id: String,

    /**
     * Operation status.
     * [ApplicationStatus]
     */
    val status: ApplicationStatus?,

    /**
     * Information about the internal transaction.
     */
    val internalTransaction: InternalTransactionModel,

    /**
     * Review answer.
     * [ApprovalStatus]
     */
    val reviewAnswer: ApprovalStatus?,

    /**
     * Type of rejection of the review.
     */
    val reviewRejectType: String? = null,

    /**
     * Verification url.
     */
    val verificationUrl: String?
)
