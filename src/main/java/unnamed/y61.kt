/*
 * A cancellation exception that carries an optional O61 in field a. It compares by message, cause
 * and that field, and it skips capturing a stack trace.
 */
package unnamed

import java.util.concurrent.CancellationException

class y61(
    message: String,
    cause: Throwable?,
    @JvmField @Transient val a: O61?,
) : CancellationException(message) {

    init {
        if (cause != null) {
            initCause(cause)
        }
    }

    /**
     * Returns itself with an empty stack trace, so building this exception never walks the stack.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf()
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // A null a is replaced by BI1.b on both sides, so null and BI1.b count as equal; hashCode
        // applies the same rule so it stays consistent with equals.
        if (other is y61) {
            return other.message == message &&
                    (other.a ?: BI1.b) == (a ?: BI1.b) &&
                    other.cause == cause
        }

        return false
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = (result * 31) + (a ?: BI1.b).hashCode()
        result = (result * 31) + (cause?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return super.toString() + "; job=${a ?: BI1.b}"
    }
}
