/*
 * Holds the suspended state of decrementCollector: the receiver, a flow, the resume result and a
 * label. Each resume stores the result, sets the label's sign bit and re-enters decrementCollector
 * with this frame.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DecrementCollectorContinuation(
  val store: DataStoreImpl<Any?>,
  continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
  var currentThis: DataStoreImpl<*>? = null
  var flow: DE1? = null
  var result: Any? = null
  var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return store.decrementCollector(this)
  }
}
