/*
 * Continuation for changeEmail. Each resume stores the result, sets the sign bit of label and
 * calls changeEmail again with null arguments and this object, so any resumed state must come from
 * these fields.
 */
package unnamed

@gk0(c = "com.belvirel.bundle.data.network.repository.AccountRepositoryImpl", f = "AccountRepository.kt", l = [169], m = "changeEmail")
class ChangeEmailContinuation(
	val repository: AccountRepositoryImpl,
	continuation: n50
) : n50(continuation) {
	var spilledRepository: AccountRepositoryImpl? = null
	var spilledPayload: ChangeEmailPayload? = null
	var result: Any? = null
	var label = 0

	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		label = label or Int.MIN_VALUE
		return repository.changeEmail(null, null, this)
	}
}
