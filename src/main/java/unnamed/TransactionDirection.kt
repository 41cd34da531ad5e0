package unnamed

/** The direction of a transaction of the v2 lists; this version's lists carry none. */
enum class TransactionDirection
