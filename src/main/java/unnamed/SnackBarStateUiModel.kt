package unnamed

/** A message for the screen's snackbar; an error carries the server's text, when it gave one. */
sealed interface SnackBarStateUiModel {
    val message: String?

    data class Error(override val message: String?) : SnackBarStateUiModel
}
