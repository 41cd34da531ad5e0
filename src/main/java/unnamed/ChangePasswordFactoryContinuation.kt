/*
 * Continuation for the suspending factory call: it stores the resume value, marks the label's top
 * bit, and re-enters factoryUseCase.factory with itself.
 */
package unnamed

internal class ChangePasswordFactoryContinuation(
  private val factoryUseCase: ChangePasswordUseCase,
  completion: SuspendContinuation<Any?>?
) : SuspendContinuation<Any?>(completion) {
  var useCase: ChangePasswordUseCase? = null

  var scope: FactoryScope? = null

  var result: Any? = null

  var label = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return factoryUseCase.factory(null, null, this)
  }
}
