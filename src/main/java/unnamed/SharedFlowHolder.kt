/*
 * Holds one process-wide StaticProvider, which is created on first access.
 */
package unnamed

object SharedFlowHolder {
    val sharedFlow = StaticProvider(DefaultFactory(2))
}
