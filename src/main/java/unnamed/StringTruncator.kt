package unnamed

/** Cuts text down to at most maxLength characters. */
object StringTruncator {
    fun truncate(maxLength: Int, value: String): String = value.take(maxLength)
}
