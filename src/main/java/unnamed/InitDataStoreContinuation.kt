/*
 * Continuation for InitDataStore.doRun. It stores the value it is resumed with and sets the sign
 * bit of label, then calls doRun again with itself so that doRun can continue from the saved
 * state.
 */
package unnamed

@SuspendDebugMetadata(
    c = "androidx.datastore.core.DataStoreImpl\$InitDataStore",
    f = "DataStoreImpl.kt",
    l = [430, 434],
    m = "doRun"
)
class InitDataStoreContinuation(
    val initDataStore: DataStoreImpl<Any?>.InitDataStore,
    completion: ContinuationBase?,
) : ContinuationBase(completion) {
    var action: DataStoreImpl<*>.InitDataStore? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.initDataStore.doRun(this)
    }
}
