package unnamed

/** What the in-app browser shows: the page at [url]; null until the screen has started. */
data class WebViewUiState(val url: String? = null)
