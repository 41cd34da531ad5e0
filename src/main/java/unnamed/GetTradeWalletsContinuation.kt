/*
 * Continuation for GetTradeWalletsUseCase.factory, holding repository, scope and result slots.
 */
package unnamed

@SuspendDebugInfo(
  c = "com.belvirel.bundle.domain.useCase.spot.GetTradeWalletsUseCase",
  f = "GetTradeWalletsUseCase.kt",
  l = [16, 18, 22],
  m = "factory",
)
class GetTradeWalletsContinuation(
  val useCase: GetTradeWalletsUseCase, completion: BaseContinuation,
) : BaseContinuation(completion) {
  var repository: GetTradeWalletsUseCase? = null
  var scope: FactoryScope? = null

  var result: Any? = null
  var stateFlags: Int = 0


  /**
   * Stores the resumed value, sets the sign bit of stateFlags, and re-enters factory with null and
   * this continuation.
   */
  override fun invokeSuspend(value: Any?): Any? {
    this.result = value
    this.stateFlags = stateFlags or Integer.MIN_VALUE
    return useCase.factory(null, this)
  }
}
