/*
 * Holds the locals of a suspended readDataOrHandleCorruption call across suspension points;
 * resuming stores the result and re-enters that method with this object.
 */
package unnamed

import java.io.Serializable

// Helper class to preserve and access locals
internal class ReadDataOrHandleCorruptionContinuation(
    val store: DataStoreImpl<*>,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label : Int = 0
    var exception : Serializable? = null
    var stateHolder : Any? = null
    var currentData : Any? = null
    var corrupted : Boolean = false
    var retries : Int = 0
    var mutex : zd2? = null
    var result : Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its other bits before re-entering.
        label = label or Int.MIN_VALUE
        // On resume forceRead is always false, and whatever the call returns is passed back
        // unchanged.
        return store.readDataOrHandleCorruption(forceRead = false, this)
    }
}
