/*
 * Transaction outcome holding either response text or failure text.
 */
package unnamed

sealed interface TransactionResult {
    data class Response(val text: String) : TransactionResult
    data class Failure(val text: String) : TransactionResult
}
