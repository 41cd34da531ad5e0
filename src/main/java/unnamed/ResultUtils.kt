/*
 * Wraps an exception in Result.Failure, and rethrows the exception held by a Failure; any other
 * value passes without effect.
 */
package unnamed

object ResultUtils {
    fun wrap(e: Exception): Result.Failure {
        return Result.Failure(e)
    }

    fun unwrapAndThrow(result: Any?) {
        if (result is Result.Failure) {
            throw result.exception
        }
    }
}
