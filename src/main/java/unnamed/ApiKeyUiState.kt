package unnamed

/** The payout API key screen: the generate step, or the key the server gave once its code passed. */
data class ApiKeyUiState(
    val screen: ApiKeyScreenKind = ApiKeyScreenKind.GENERATE_KEY,
    val apiKey: String? = null,
) {
    enum class ApiKeyScreenKind { GENERATE_KEY, SAVE_KEY }
}
