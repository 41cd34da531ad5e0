package unnamed

/** Whether [text] holds anything; null and empty hold nothing. */
fun hasText(text: String?): Boolean = !text.isNullOrEmpty()
