/*
 * Loading and error flags plus FontSpec<String> texts for a transaction's blockchain, hash, coin
 * or token, and description.
 */
package unnamed

data class TransactionState(
    val isLoading: Boolean,
    val isError: Boolean,
    val blockchainName: FontSpec<String>,
    val hash: FontSpec<String>,
    val coinOrToken: FontSpec<String>,
    val description: FontSpec<String>,
) {
    /**
     * Initial state is not loading and not errored, with each text from FontSpecProvider.create().
     */
    constructor() : this(
        isLoading = false,
        isError = false,
        blockchainName = FontSpecProvider.create(),
        hash = FontSpecProvider.create(),
        coinOrToken = FontSpecProvider.create(),
        description = FontSpecProvider.create()
    )

    /**
     * Prints as State(...) rather than with the class name.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, isError=$isError, blockchainName=$blockchainName, hash=$hash, " +
            "coinOrToken=$coinOrToken, description=$description)"
}
