/*
 * Holds suspended state for loadWithTimeoutOrNull; each resumption stores the result and re-enters
 * that function with this continuation.
 */
package unnamed

  class LoadWithTimeoutContinuation(
    val loader: AsyncFontListLoader,
    completion: InterceptedContinuation<Any?>?,
  ) : InterceptedContinuation<Any?>(completion) {
    var owner: LoadTarget? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
      this.result = result
      // Sets the sign bit while keeping the lower label bits.
      this.label = label or Int.MIN_VALUE
      return loader.loadWithTimeoutOrNull(null, this)
    }
  }
