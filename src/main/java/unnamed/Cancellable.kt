/*
 * Sealed parameter providers that also report whether they can be cancelled.
 */
package unnamed

sealed interface Cancellable : ParamsProvider {
    val isCancellable: Boolean
}
