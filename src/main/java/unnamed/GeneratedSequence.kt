package unnamed

/**
 * Each iterator() call starts over from seedProvider. A null seed gives an empty sequence, and the
 * first null from nextFunction ends it.
 */
class GeneratedSequence<T : Any> (
    private val seedProvider: () -> T?,
    private val nextFunction: (T) -> T?,
) : Sequence<T> {

    override fun iterator(): Iterator<T> = GeneratedIterator(seedProvider, nextFunction)

    private class GeneratedIterator<T : Any>(
        private val seedProvider: () -> T?,
        private val nextFunction: (T) -> T?,
    ) : Iterator<T> {
        private var state = -2 // -2 for computeNext() not called yet, -1 for computeNext() called and a new value not consumed yet, 0 for done, 1 for new value computed

        private var nextItem: T? = null
        private fun computeNext() {
            // The seed is used only on the first computation. After that, the last yielded value
            // is fed to nextFunction.
            val value = if (state == -2) seedProvider() else nextFunction(nextItem as T)
            nextItem = value
            state = if (value === null) 0 else 1
        }

        // Computes ahead without consuming, so repeated hasNext calls do not advance.
        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            // Once a null is produced, state stays 0 and every further next() throws.
            if (state == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            // Do not clean nextItem (to avoid keeping reference on yielded instance) -- need to keep state for getting next value
            // set state to -1 to force next value computation
            state = -1
            return result
        }
    }
}
