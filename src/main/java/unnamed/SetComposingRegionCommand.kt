/*
 * Marks a composing region. It clears any current composition, clamps both bounds to the buffer,
 * and sets a composition only when the clamped bounds differ.
 */
package unnamed

internal data class SetComposingRegionCommand(
    val start: Int,
    val end: Int
) : ResultCallback2 {

    override fun onResult(result: Result3) {
        // Drop the composition that is currently in progress, if any
        if (result.compositionStart != -1) {
            result.compositionStart = -1
            result.compositionEnd = -1
        }

        val buffer = result.buffer
        // For example, start -3 and end 10 on a 5-character buffer become 0 and 5.
        val composingRegionStart = start.coerceIn(0, buffer.length())
        val composingRegionEnd = end.coerceIn(0, buffer.length())

        if (composingRegionStart != composingRegionEnd) {
            if (composingRegionStart < composingRegionEnd) {
                result.setComposition(composingRegionStart, composingRegionEnd)
            } else {
                // Reversed bounds are swapped, so start 4 and end 1 compose 1 to 4.
                result.setComposition(composingRegionEnd, composingRegionStart)
            }
        }
    }
}
