package unnamed

/** The two texts one after the other. */
operator fun UiText.plus(other: UiText): UiText = combineWith(other)
