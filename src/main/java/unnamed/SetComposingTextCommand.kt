package unnamed

/**
 * Sets the composing text. Any existing composing text is replaced with the text
 * specified in this command.
 */
class SetComposingTextCommand(
    text: String,
    /**
     * Where to place the cursor after the text is set.
     */
    private val newCursorPosition: Int
) : ResultCallback2 {
    val text = FormattedText(text)

    override fun onResult(fw: WhitelistDeleteCollector) {
        val composingRegionStart = fw.d
        // An active composing region (d not -1) is replaced. Otherwise the text replaces b..c, and
        // non-empty text becomes the new composing region.
        if (composingRegionStart != -1) {
            fw.d(composingRegionStart, fw.e, text.text)
            val start = composingRegionStart
            if (text.text.isNotEmpty()) fw.e(start, start + text.text.length)
        } else {
            val trackingStart = fw.b
            fw.d(trackingStart, fw.c, text.text)
            val start = trackingStart
            if (text.text.isNotEmpty()) fw.e(start, start + text.text.length)
        }

        // -1 when the selection is not collapsed
        val cursor = if (fw.b == fw.c) fw.c else -1
        // A positive position counts past the end of the text, any other before its start. With
        // cursor 10 and 3 chars, 1 gives 10 and 0 gives 7.
        val targetPosition = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - text.text.length
        }
        // Clamped to 0..a.a(), so a -1 cursor or an overlarge position stays in range.
        val clampedCursorPosition = targetPosition.coerceIn(0, fw.a.a())
        fw.f(clampedCursorPosition, clampedCursorPosition)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        return text.text == other.text.text &&
                newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        return 31 * text.text.hashCode() + newCursorPosition
    }

    override fun toString(): String =
        "SetComposingTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
}
