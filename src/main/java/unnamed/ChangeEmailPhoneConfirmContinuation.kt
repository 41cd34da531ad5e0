/*
 * Saves the suspended state of ChangeEmailPhoneConfirmUseCase.factory and, when resumed, reenters
 * factory with itself as the continuation.
 */
package unnamed

final class ChangeEmailPhoneConfirmContinuation(
  val `this$0`: ChangeEmailPhoneConfirmUseCase,
  completion: n50?) : n50(completion) {
  public var `L$0`: ChangeEmailPhoneConfirmUseCase? = null

  public var `L$1`: FactoryValue? = null

  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Setting the sign bit tells factory this is a resumption, not a fresh call.
    this.label = this.label or Int.MIN_VALUE
    return `this$0`.factory(null, null, this)
  }
}
