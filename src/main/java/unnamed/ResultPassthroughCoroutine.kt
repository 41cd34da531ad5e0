/*
 * Passes the result to Wi2.b, then returns that same value.
 */
package unnamed

suspend fun resultPassthroughCoroutine(result: Any?) : Any? {
    Wi2.b(result)
    return result
}
