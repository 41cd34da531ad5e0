package unnamed

/**
 * Result of a channel operation: either a value or a [Failed] marker.
 */
@JvmInline
value class ChannelResult<out T>(private val holder: Any?) {

    override fun toString(): String = when (holder) {
        is Closed -> holder.toString()
        else -> "Value($holder)"
    }

    /**
     * Marker for a failed channel operation; it carries no value.
     */
    open class Failed {
        override fun toString(): String = "Failed"
    }

    /**
     * A failure caused by a closed channel, with its optional [cause].
     */
    class Closed(
        @JvmField val cause: Throwable?
    ) : Failed() {
        /**
         * Closed markers are equal when their causes are equal.
         */
        override fun equals(other: Any?): Boolean =
            other is Closed && cause == other.cause

        /**
         * A null cause hashes to 0, which matches equals.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    /**
     * valueOrNull turns every Failed, Closed included, into null. Other values are cast unchecked
     * to T.
     */
    companion object {
        /**
         * Shared instance of a plain failure.
         */
        @JvmField
        val FAILED = Failed()

        /**
         * Returns `null` if [result] is a [Failed] marker, else [result] itself.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> valueOrNull(result: Any?): T? = if (result is Failed) null else result as T
    }
}
