/*
 * Keeps the suspended state of AccountRepositoryImpl.changePassword: the saved repository and
 * request, the latest result and a step label. Resuming calls changePassword again with this
 * object.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChangePasswordContinuation(
	@JvmField val repository: AccountRepositoryImpl,
	completion: ContinuationImpl?
) : ContinuationImpl(completion) {
	@JvmField
	var savedRepository: AccountRepositoryImpl? = null

	@JvmField
	var savedRequest: ServiceHolder? = null

	@JvmField
	var invokeSuspend: Any? = null

	@JvmField
	var label: Int = 0

	public override fun invokeSuspend(`$result`: Any?): Any? {
		this.invokeSuspend = `$result`
		// Sets the sign bit of label before changePassword is called again.
		this.label = label or Integer.MIN_VALUE
		return repository.changePassword(null, null, this)
	}
}
