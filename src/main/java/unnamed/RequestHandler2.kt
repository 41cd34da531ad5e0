/*
 * Contract that turns a StorageReadStep into a result of type T.
 */
package unnamed

interface RequestHandler2<T : Any?> : BaseFlowSupplier {
    fun handle(step: StorageReadStep): T
}
