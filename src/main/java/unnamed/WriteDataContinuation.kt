/*
 * Continuation for DataStoreImpl.writeData. When resumed, it stores the result, flags its label
 * and calls writeData again with itself, so that call carries on from where it suspended.
 */
package unnamed

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = [348], m = "writeData\$datastore_core_release")
internal final class WriteDataContinuation(
    @JvmField val dataStore: DataStoreImpl<Any?>,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var intHolder: IntHolder? = null
    @JvmField var result: Any? = null
    @JvmField var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as a resumption, so writeData reads its
        // saved state instead of starting over.
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return this.dataStore.writeData(null, false, this)
    }
}
