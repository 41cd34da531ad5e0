/*
 * Contract for collecting string values, with failures sent to a separate callback.
 */
package unnamed

interface ChannelCollector {
    suspend fun collect(
        onValue: suspend (String) -> Unit,
        onError: suspend (Throwable) -> Unit
    )
}
