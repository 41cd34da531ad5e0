/*
 * Splits text into lines lazily, treating "\n", "\r" and "\r\n" each as one break. hasNext scans
 * forward from position once and caches the line end and next start in state 1. next then returns
 * that cached slice and advances position.
 */
package unnamed

class LineIterator(private val text: String) : Iterator<String> {

    private var state = 0 // 0: need to compute nextLineStart; 1: nextLineStart computed; 2: end
    private var nextLineStart: Int = 0
    private var position: Int = 0
    private var lineEnd: Int = 0

    override fun hasNext(): Boolean {
        return when (state) {
            0 -> {
                // A start of -1 means the last line had no break, so iteration ends. For "a\n",
                // "a" comes first, then a final empty line; empty text yields one empty line.
                if (nextLineStart < 0) {
                    state = 2
                    return false
                }
                var lineEnd = text.length
                var nextLineStart = -1

                for (index in position until text.length) {
                    val ch = text[index]
                    if (ch == '\n' || ch == '\r') {
                        lineEnd = index
                        // For "a\r\nb" this gives lineEnd 1 and next start 3, so the pair counts
                        // as one break.
                        nextLineStart = (if (ch == '\r' && (index + 1 < text.length) && text[index + 1] == '\n') {
                            index + 1
                        } else {
                            index
                        }) + 1

                        break
                    }
                }
                this.state = 1
                this.nextLineStart = nextLineStart
                this.lineEnd = lineEnd
                true
            }
            1 -> true
            else -> false
        }
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        val line = text.subSequence(position, lineEnd)
        position = nextLineStart
        return line.toString()
    }
}
