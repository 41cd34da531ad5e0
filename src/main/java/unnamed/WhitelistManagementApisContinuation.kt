/*
 * Keeps the state of a suspended getWhitelistManagementApis call and re-enters that method when
 * resumed.
 */
package unnamed

/**
 * Continuation holding the suspension state of [ServiceClient.getWhitelistManagementApis].
 */
class WhitelistManagementApisContinuation(
  val repository: ServiceClient,
  completion: InterceptedContinuation
) : InterceptedContinuation(completion) {

  // state fields
  var owner: ServiceClient? = null
  var flow: ValueWithStatus? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Sets the top bit of label, keeps its low bits, and then hands this object back to
    // getWhitelistManagementApis.
    label = label or Int.MIN_VALUE
    return repository.getWhitelistManagementApis(this)
  }
}
