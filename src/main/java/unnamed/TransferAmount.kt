package unnamed

/** The amount as typed, and why it can't be sent (null when it can). */
data class TransferAmount(
    val value: String = "",
    val error: UiText? = null,
) {
    val isValid: Boolean get() = error == null
}
