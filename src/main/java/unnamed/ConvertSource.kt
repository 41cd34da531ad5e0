/*
 * Combines both decoder roles with accessors for a request and a state.
 */
package unnamed

interface ConvertSource : Decoder, ValueDecoder {
    fun getRequest(): JsonFormat;
    fun getState(): SourceState
}
