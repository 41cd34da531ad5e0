package unnamed

/** The text of a list item; [Plain] is one given as it is. */
sealed interface ItemText {
    data class Plain(val text: String) : ItemText
}
