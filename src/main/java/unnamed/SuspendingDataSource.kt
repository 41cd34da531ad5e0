/*
 * Source that handles requests and storage read events, exposing a VersionedStore.
 */
package unnamed

interface SuspendingDataSource<T> : BaseFlowSupplier {
    fun handleRequest(request: Request2, context: CallContext): Any?
    fun handleEvent(step: StorageReadStep, context: CallContext): Any?
    fun asChannel(): VersionedStore
}
