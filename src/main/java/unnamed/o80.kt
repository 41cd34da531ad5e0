/*
 * Handles inserted text only when l is false and m is true, and reports true; otherwise it reports
 * false. With a session in n.e it applies commands to the state. Without a session it splices the
 * text into the text of p.
 */
package unnamed

class o80(
    val l: Boolean,
    val m: Boolean,
    val n: Ki1,
    val o: at2,
    val p: YS2
) : Mc1(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val text = value as fj
        val handled: Boolean
        if (!l && m) {
            val state = n
            val session = state.e
            val updateCallback = state.t
            var updateInvoked: Unit? = null
            // The updated state goes both to the session and to n.t.
            if (session != null) {
                val commands = WV.t(arrayOf<bw0>(BG0(), kX(text, 1)))
                val updatedState = state.d.a(commands)
                session.a(null, updatedState)
                updateCallback.invoke(updatedState)
                updateInvoked = Unit
            }
            if (updateInvoked == null) {
                // insert the text over the current selection and put the cursor after it
                val selection = p
                val fullText = selection.a_4.a
                val range = selection.b_4
                // The selection is packed into one Long, with the start in the high 32 bits and
                // the end in the low 32 bits.
                val startIndex = (range shr 32).toInt()
                val endIndex = (range and 0xffffffffL).toInt()
                if (endIndex < startIndex) {
                    throw IndexOutOfBoundsException(
                        dt.c("End index (", endIndex, ") is less than start index (", startIndex, ").")
                    )
                }
                val newText = StringBuilder()
                    .append(fullText, 0, startIndex)
                    .append(text)
                    .append(fullText, endIndex, fullText.length)
                    .toString()
                // For example, inserting text whose a is "ab" over range 2..5 of "hello!" gives
                // "heab!", and the cursor lands at 4.
                val cursorPosition = text.a.length + startIndex
                val cursorRange = Z20.c(cursorPosition, cursorPosition)
                updateCallback.invoke(YS2(newText, cursorRange, 4))
            }
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
