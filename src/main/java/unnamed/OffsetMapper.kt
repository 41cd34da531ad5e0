/*
 * Maps one argument by the kind fixed at construction. Kind 0 applies index 0 to a
 * PropertyReceiver and returns Unit. Any other kind returns a DeleteTextCommand for an
 * EditBuffer's composition, or null when there is none.
 */
package unnamed

class OffsetMapper(
    private val kind: Int,
) : Function1<Any?, Any?> {

    companion object {

        val KIND_ZERO = OffsetMapper(0)

        val KIND_ONE = OffsetMapper(1)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                applyIndex(p1 as PropertyReceiver, 0)
                Unit
            }
            else -> {
                val buffer = p1 as EditBuffer
                val compositionStart = buffer.compositionStart
                if (compositionStart != null) {
                    // lower half of the packed selection is its end offset
                    val selectionEnd = (buffer.packedSelection and 0xffffffffL).toInt()
                    // Counts from composition start to selection end: start 3 and end 7 give
                    // DeleteTextCommand(4, 0).
                    DeleteTextCommand(selectionEnd - compositionStart.toInt(), 0)
                } else {
                    null
                }
            }
        }
    }
}
