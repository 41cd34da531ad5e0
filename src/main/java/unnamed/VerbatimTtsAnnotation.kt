/*
 * Value type over one verbatim string: equality, hash and text form depend only on that string, so
 * equal annotations always hash alike.
 */
package unnamed

class VerbatimTtsAnnotation(val verbatim: String) : TtsAnnotation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerbatimTtsAnnotation) {
            return false
        }
        val otherVerbatim = other.verbatim
        if (verbatim != otherVerbatim) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return verbatim.hashCode()
    }

    override fun toString(): String {
        // Produces text of the form VerbatimTtsAnnotation(verbatim=...) closed by ')'.
        return PropertyStringBuilder.finishWithChar(StringBuilder("VerbatimTtsAnnotation(verbatim="), verbatim, ')')
    }
}
