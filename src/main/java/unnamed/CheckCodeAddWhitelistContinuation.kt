/*
 * Keeps the state of a suspended checkCodeAddWhitelistManagement call between resumes. The
 * repository, request, step and result fields persist across suspensions, and invokeSuspend stores
 * the new result before re-entering the method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CheckCodeAddWhitelistContinuation : ContinuationImpl {
  val repository: ServiceClient
  var request: ServiceClient? = null
  var step: ValueWithStatus? = null
  var result: Result<Any?> = Result.success(null)
  var label: Int = 0

  constructor(repository: ServiceClient, continuation: Continuation<Any?>?) : super(continuation) {
    this.repository = repository
  }

  public override fun invokeSuspend(`result`: Result<Any?>): Any? {
    this.result = `result`
    // Setting the top bit of label marks this call as a resume rather than a fresh call.
    this.label = this.label or 0x80000000.toInt()
    return repository.checkCodeAddWhitelistManagement(null, null, this)
  }
}
