/*
 * Runs when the email/phone settings screen starts. It loads user info through userInfoUseCase and
 * then sets up uiState for the screen's contact kind. On failure it clears the loading flag and
 * shows the error. On success it chooses an add or change PIN action, depending on whether that
 * contact is already set.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.jvm.functions.Function2

@DebugMetadata(
	c = "com.belvirel.featuresettingsemailphone.EmailPhoneViewModel\$onScreenStartedEvent\$2",
	f = "EmailPhoneViewModel.kt",
	l = [339],
	m = "invokeSuspend",
)
class OnActivityLifecyclePhaseEmailPhone(
	val viewModel: EmailPhoneViewModel,
	val phone: Screen.EmailPhone,
	completion: Continuation<in OnActivityLifecyclePhaseEmailPhone>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {
	var label: Int = 0

	override fun create(
		value: Any?,
		completion: Continuation<*>?,
	): Continuation<Unit> =
		OnActivityLifecyclePhaseEmailPhone(
			viewModel,
			phone,
			completion as Continuation<in OnActivityLifecyclePhaseEmailPhone>?,
		) as Continuation<Unit>

	override fun invoke(
		p1: CoroutineScope?,
		p2: Continuation<Unit>?,
	): Any? = (create(p1, p2) as OnActivityLifecyclePhaseEmailPhone).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		val outcome: Any?
		when (label) {
			// label becomes 1 before the call, so a suspended call later resumes in branch 1 with
			// its outcome.
			0 -> {
				ResultKt.throwOnFailure(result)
				val action = Unit
				label = 1
				outcome =
					BaseUseCase.executeOrFallback(
						viewModel.userInfoUseCase,
						action,
						true,
						this,
					)
				// If the call suspends, this pass ends here and the outcome arrives later as
				// result.
				if (outcome === suspended) return suspended
			}

			1 -> {
				ResultKt.throwOnFailure(result)
				outcome = result
			}

			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		val state = viewModel.uiState
		// Loading and any other state leave uiState unchanged.
		when (val it = outcome as Resource.ResourceState<*, *>) {
			is Resource.ResourceState.Failure -> {
				if (!it.isHandled) {
					val errorText = it.error as String
					while (true) {
						val current = state.value
						if (state.compareAndSet(current, current.copy(isLoading = false))) break
					}
					viewModel.showMessage(StringValues.textOrEmpty(errorText))
				}
			}

			is Resource.ResourceState.ResourceSuccess -> {
				val ui = it.data as UserInfoModel
				val type =
					when (phone.kind) {
						Screen.EmailPhone.Kind.PHONE -> AuthType.PHONE
						Screen.EmailPhone.Kind.EMAIL -> AuthType.EMAIL
					}

				// whether the contact of the selected type is already set
				val needAction =
					when (type) {
						AuthType.EMAIL -> ui.email != null
						AuthType.PHONE -> ui.phone != null
					}

				// For example, kind EMAIL with ui.email set gives ChangeEmail, and with email null
				// gives AddEmail. The else branch cannot be reached, because type is always EMAIL
				// or PHONE.
				val nextAction =
					when {
						needAction && type == AuthType.EMAIL -> PinAction.ChangeEmail
						!needAction && type == AuthType.EMAIL -> PinAction.AddEmail
						needAction && type == AuthType.PHONE -> PinAction.ChangePhone
						!needAction && type == AuthType.PHONE -> PinAction.AddPhone
						else -> null
					}

				while (true) {
					val current = state.value
					// isNeedChangeContact is true only when the kind is EMAIL and no email is set
					// yet.
					val updated =
						current.copy(
							addUrlAction = nextAction,
							isLoading = false,
							selectedType = type,
							isNeedChangeContact = !needAction && type == AuthType.EMAIL,
						)
					if (state.compareAndSet(current, updated)) break
				}
			}

			else -> {}
		}

		return Unit
	}
}
