package unnamed

/** A plain text as UiText; null stays null. */
fun textOf(text: String?): UiText? = text?.let { UiText.Str(it) }
