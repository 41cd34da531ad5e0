/*
 * Holds an immutable auto-convert snapshot in which every field defaults to off, null, zero or
 * empty, so AutoConvertState() gives the starting state.
 */
package unnamed

data class AutoConvertState(
    val isLoading: Boolean = false,
    val fastAutoConvertCoin: CoinItem? = null,
    val fastAutoConvertOption: FastAutoConvertOption = FastAutoConvertOption.Disable,
    val isFastAutoConvertInProgress: Boolean = false,
    val enabledPairCount: Int = 0,
    val autoConvertPairs: Map<String, AutoConvertPair> = emptyMap(),
) {
    /**
     * Prints the label State rather than the class name, and lists all six properties in
     * declaration order.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, fastAutoConvertCoin=$fastAutoConvertCoin, fastAutoConvertOption=$fastAutoConvertOption" +
            ", isFastAutoConvertInProgress=$isFastAutoConvertInProgress, enabledPairCount=$enabledPairCount, autoConvertPairs=$autoConvertPairs)"
}
