/*
 * Outcome type holding either success data or a failure that carries a business error, a technical
 * exception, or both. Both cases compare by value and print their fields.
 */
package unnamed

sealed interface Result2<out T, out E> {

    class Success<out T>(val data: T) : Result2<T, Nothing> {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    class Failed<out E>(val businessError: E? = null, val techException: Exception? = null) : Result2<Nothing, E> {
        /**
         * Reports the business error only when there is no technical exception. For example,
         * `Failed("x", e)` gives null and `Failed("x")` gives "x".
         */
        val bError: E? get() = if (techException == null) businessError else null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failed<*>) return false

            if (businessError != other.businessError) return false
            if (techException != other.techException) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields hash as 0 through Kotlin's nullable `hashCode`, so `Failed()` hashes to
            // 0.
            var result = businessError.hashCode()
            result = 31 * result + techException.hashCode()
            return result
        }

        override fun toString(): String {
            return "Failed(businessError=$businessError, techException=$techException)"
        }
    }
}
