/*
 * Continuation for the active sessions use case. On resume it stores the result, sets label's sign
 * bit and calls the use case's factory again with itself.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GetActiveSessionsContinuation(
  val useCase: GetActiveSessionsUseCase,
  completion: n50
) : n50(completion) {
  var savedUseCase: GetActiveSessionsUseCase? = null
  var savedCollector: FlowCollector<*>? = null
  var result: Any? = null
  var label: Int = 0
  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    label = label or Integer.MIN_VALUE
    return useCase.factory(null, this)
  }
}
