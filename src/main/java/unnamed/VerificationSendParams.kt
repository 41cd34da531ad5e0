package unnamed

/** The codes typed for an e-mail or phone confirmation; [type] is "EMAIL" or "PHONE". */
data class VerificationSendParams(
    val type: String,
    val items: ArrayList<BatchItem>,
)
