/*
 * A function reference that takes typed text, marks it valid only when it has no space, and stores
 * it with that flag as the email field of the view model's form state.
 */
package unnamed

import kotlin.jvm.functions.Function1

class TextInputUpdater(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
	Function1<String, Unit> {
	override fun invoke(p1: String): Unit {
		val viewModel = this.receiver as CoinListViewModel
		val field = p1
		val isValid = !StringSplitter.contains(false, field, " ")
		val stream = viewModel.uiState
		while (true) {
			val current = stream.value
			val emailCasted = current as AuthFormState
			val updated =
				emailCasted.copy(
					email = ModifierColors(field, isValid, null),
				)
			// Retries with fresh state if another writer changed it in between.
			if (stream.compareAndSet(current, updated)) break
		}
		return Unit
	}
}
