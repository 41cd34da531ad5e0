package unnamed

/**
 * Sealed UI actions, each carrying one string: a url or text.
 */
sealed interface UiAction {

  data class OpenUrl(val url: String) : UiAction

  data class Copy(val text: String) : UiAction
}
