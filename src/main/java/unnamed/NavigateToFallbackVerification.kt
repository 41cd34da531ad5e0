package unnamed

/**
 * Opens the form that unlocks a transaction held by the travel rule: the check ([sessionId]) waits
 * for the sender's and counterparty's details.
 */
data class NavigateToFallbackVerification(val sessionId: String?, val transactionId: String) : TransactionDetailsEffect
