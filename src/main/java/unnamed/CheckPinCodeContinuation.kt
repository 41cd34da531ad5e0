/*
 * Keeps the suspended state of PinCodeRepositoryImpl.checkPinCode: the pin code, the latest result
 * and a step label.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CheckPinCodeContinuation(
	@JvmField val repository: PinCodeRepositoryImpl,
	completion: ContinuationImpl?
) : ContinuationImpl(completion) {
	@JvmField
	var pinCode: String? = null

	@JvmField
	var invokeSuspend: Any? = null

	@JvmField
	var label: Int = 0

	public override fun invokeSuspend(`$result`: Any?): Any? {
		this.invokeSuspend = `$result`
		// Sets the sign bit of label, then calls checkPinCode again with a null pin.
		this.label = label or Integer.MIN_VALUE
		return repository.checkPinCode(null as String?, this)
	}
}
