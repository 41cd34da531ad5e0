package unnamed

/** What networks are asked for: receiving into a wallet, or withdrawing from it. [path] is its URL segment. */
enum class OperationType(val path: String) {
    RECEIVE("receive"),
    WITHDRAWAL("withdrawal"),
}
