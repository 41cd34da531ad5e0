/*
 * A suspend lambda that reacts to each resource state reported to the two-factor enable view
 * model. create builds a copy that holds the incoming state in result, and invoke runs that copy
 * at once. Loading and success states do nothing. An unhandled failure clears isLoading in uiState
 * and shows the error text as an error alert.
 */
package unnamed

import kotlin.jvm.functions.Function2

@DebugMetadata(
	c = "com.belvirel.featuresettingstwofaenable.EnableTwoFaViewModel\$special\$\$inlined\$onFailure\$1",
	f = "EnableTwoFaViewModel.kt",
	l = [],
	m = "invokeSuspend",
)
class OnFailureErrorCollector(
	completion: Continuation<Any?>?,
	val viewModel: EnableTwoFaViewModel,
) : SuspendLambda(2, completion),
	Function2<Resource.ResourceState<*, *>?, Continuation<Unit>?, Any?> {
	var result: Any? = null

	override fun create(
		value: Any?,
		completion: Continuation<*>?,
	): Continuation<Unit> {
		val interceptor = OnFailureErrorCollector(completion as Continuation<Any?>?, viewModel)
		interceptor.result = value
		return interceptor as Continuation<Unit>
	}

	override fun invoke(
		p1: Resource.ResourceState<*, *>?,
		p2: Continuation<Unit>?,
	): Any? = (create(p1, p2) as OnFailureErrorCollector).invokeSuspend(Unit)

	override fun invokeSuspend(value: Any?): Any? {
		ResultKt.throwOnFailure(value)
		val left = this.result as Resource.ResourceState<*, *>
		when (left) {
			is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> {}

			is Resource.ResourceState.Failure -> {
				if (!left.isHandled) {
					val message = left.error as String
					val viewModel = this.viewModel
					val state = viewModel.uiState
					// Loops on compareAndSet, so a concurrent change to the state is read again
					// rather than overwritten.
					while (true) {
						val current = state.value
						if (state.compareAndSet(current, current.copy(isLoading = false))) break
					}
					viewModel.showMessage(StringValues.textOrEmpty(message), AlertVariant.ERROR)
				}
			}
		}

		return Unit
	}
}
