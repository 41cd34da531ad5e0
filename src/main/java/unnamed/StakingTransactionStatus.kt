package unnamed

/** Where a staking transaction stands: its coins still staked, or returned to the wallet. */
enum class StakingTransactionStatus {
    STAKED,
    UNSTAKED;

    companion object {
        /** The server's status text, whatever its case; an unknown one gives null. */
        fun fromValue(value: String?): StakingTransactionStatus? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
