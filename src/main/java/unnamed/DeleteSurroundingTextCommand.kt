/*
 * Deletes up to the requested number of characters after and then before the selection of an
 * Editing buffer, clamping each range to the text bounds.
 */
package unnamed

internal data class DeleteSurroundingTextCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int,
) : Result3 {

    /**
     * A negative length fails construction with IllegalArgumentException.
     */
    init {
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " +
                    "$lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    override fun onResult(editing: Editing) {
        val selectionEnd = editing.selectionEnd
        val end = selectionEnd + lengthAfterCursor
        // On overflow, delete up to the end of the text.
        val newSelectionEnd = if (((selectionEnd xor end) and (lengthAfterCursor xor end)) < 0) {
            editing.text.length
        } else end
        editing.delete(
            start = editing.selectionEnd,
            end = minOf(a = newSelectionEnd, b = editing.text.length)
        )
        // selectionStart is read only after the deletion after the cursor has run.
        val selectionStart = editing.selectionStart
        val start = selectionStart - lengthBeforeCursor
        // On overflow, delete from the start of the text.
        val newSelectionStart = if (((selectionStart xor start) and (lengthBeforeCursor xor selectionStart)) < 0) {
            0
        } else start
        editing.delete(
            start = maxOf(a = 0, b = newSelectionStart),
            end = editing.selectionStart
        )
    }
}
