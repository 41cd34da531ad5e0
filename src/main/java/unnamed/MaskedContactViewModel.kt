/*
 * Holds the sign-up auth screen state and, when asked, masks the entered email or phone and sends
 * a confirmation dialog effect listing the given options. Construction draws five ids from the
 * shared EventIdGenerator counter, one left unstored, and then starts observing the repository
 * with the base coroutineScope.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class MaskedContactViewModel(
    private val repository: CountryListViewModel,
    private val sessionStore: SignUpDependencies,
    private val clock: ClockSource,
    private val authState: AuthStateHolder,
    private val navigator: EffectHandler,
    private val dispatcher: DispatcherProvider,
    private val eventBus: BufferHolder
) : BaseEffectViewModel(0) {

    val uiState =
        MutableStateFlow(AuthScreenState())
    val uiStateValue = uiState.asStateFlow()

    /**
     * Initializers and init blocks run top to bottom, so with the counter at n and no other
     * callers, id1 to id3 get n to n+2, the next init takes n+3 and id5 gets n+4.
     */
    val id1 = EventIdGenerator.counter.getAndIncrement()
    val id2 = EventIdGenerator.counter.getAndIncrement()
    val id3 = EventIdGenerator.counter.getAndIncrement()

    init {
        // reserves an id that is not stored
        EventIdGenerator.counter.getAndIncrement()
    }

    val id5 = EventIdGenerator.counter.getAndIncrement()

    init {
        repository.observe(false, coroutineScope)
    }

    fun buildConfirmation(confirmData: List<ConfirmResult>){
        val content = when (uiState.value.currentAuthVariant) {
            AuthVariant.EMAIL -> {
                val emailValue = uiState.value.email.value
                val local = emailValue.substringBefore('@')
                val lastLevel = emailValue.substringAfterLast('.', emailValue)

                // The local part keeps at most three characters and always at least one fewer than
                // its length: a six-character local part and last label org give abc*@*.org, while
                // a one-character local part gives *@*.org.
                local
                    .take((local.length - 1).coerceIn(0, 3))
                    .plus("*")
                    .plus("@*.")
                    .plus(lastLevel)
            }
            else -> {
                // With code +7 and phone 9991234567 this is 79991234567; eleven characters give
                // the first three, six stars and the last two, so 799******67.
                val phoneCode = uiState.value.phoneCode.dropWhile { it == '+' } + uiState.value.phone.value.toString()
                buildString {
                    append(phoneCode.take(3))
                    phoneCode.length
                        .minus(5)
                        .coerceAtLeast(0)
                        .let {
                           append(StringUtil.repeat(it, "*"))
                        }
                    append(phoneCode.takeLast(2))
                }
            }
        }

        // Each ConfirmResult becomes one dialog entry whose id is its type's value, or null when
        // the type is null.
        sendEffect(
            ShowDialogEffect(
                DialogAction.Confirmation(
                    type = DialogAction.Confirmation.CustomType.SignUp(content),
                    confirmation = confirmData.map {
                        DialogAction.Confirmation.Data(
                            id = it.type?.value,
                            title = it.name,
                            name = it.payload,
                            isResendable = it.resendable
                        )
                    },
                    action = ShowConfirmationDialogContinuation(this, null)
                )
            )
        )
    }
}
