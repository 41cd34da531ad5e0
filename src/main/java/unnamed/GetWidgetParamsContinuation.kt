/*
 * Continuation for GetWidgetParamsUseCase.factory, holding repository, scope and result slots; its
 * completion may be null.
 */
package unnamed

@SuspendDebugInfo(
  c = "com.belvirel.basecryptoramp.domain.useCase.GetWidgetParamsUseCase",
  f = "GetWidgetParamsUseCase.kt",
  l = [24, 32, 36],
  m = "factory",
)
class GetWidgetParamsContinuation(
  val useCase: GetWidgetParamsUseCase, completion: BaseContinuation?,
) : BaseContinuation(completion) {
  var repository: GetWidgetParamsUseCase? = null
  var scope: FactoryScope? = null

  var result: Any? = null
  var stateFlags: Int = 0


  /**
   * Stores the resumed value, sets the sign bit of stateFlags, and re-enters factory with two
   * nulls and this continuation.
   */
  override fun invokeSuspend(value: Any?): Any? {
    this.result = value
    this.stateFlags = stateFlags or Integer.MIN_VALUE
    return useCase.factory(null, null, this)
  }
}
