/*
 * A continuation that records the resumed result and calls useCase.invoke again with itself.
 */
package unnamed

// synthetic.
class TradeOpenPaginatedContinuation(
  val useCase: GetTradeOpenPaginatedUseCase,
  completion: InterceptedContinuation?,
) : InterceptedContinuation(completion) {
  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit is set while the lower bits keep the current label.
    this.label = label or Int.MIN_VALUE
    val result = useCase.invoke(null, this)
    return result
  }
}
