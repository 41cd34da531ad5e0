package unnamed

/** One-off effects of the in-app browser's view model, handled by the screen's navigator. */
sealed interface WebViewEffect {
    /** The close button was tapped: the browser goes back to where it was opened from. */
    data object Close : WebViewEffect
}
