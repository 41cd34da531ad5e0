package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The new password after recovery: sets it with the payload of the code check ([query]); the
 * server answers a new session, whose tokens are kept, and PIN code creation follows.
 */
class StateViewModel(
    private val sessionStore: CurrencyPairSubmitUseCase,
    private val tokenRepository: TokenRepository,
) : BaseEffectViewModel<EmailPasswordState, Any, Screen.PinCodeCreate>() {
    val mutableState = MutableStateFlow(EmailPasswordState())
    val state = mutableState.asStateFlow()
    var query = ""
    /**
     * Each instance takes the next value of a shared counter, so ids stay distinct.
     */
    val confirmJob = IdGenerator.counter.getAndIncrement()

    private val jobs = HashMap<Long, Job>()

    /** Runs [block] under [key]; with [LaunchPolicy.SKIP] nothing starts while the last one runs. */
    fun launchJob(key: Long, policy: LaunchPolicy, block: suspend CoroutineScope.() -> Unit) {
        if (policy == LaunchPolicy.SKIP && jobs[key]?.isActive == true) return
        jobs[key] = launchBlock(block)
    }

    suspend fun createNewPassword() {
        sessionStore.execute(ChangePasswordData(mutableState.value.password.value, query), scope).collect { result ->
            when (result) {
                Resource.ResourceState.Loading -> mutableState.update { it.copy(isLoading = true) }
                is Resource.ResourceState.ResourceSuccess -> {
                    mutableState.update { it.copy(isLoading = false) }
                    tokenRepository.setAccessToken(result.data.accessToken!!)
                    tokenRepository.setRefreshToken(result.data.refreshToken!!)
                    sendEffect(Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, true))
                }
                is Resource.ResourceState.Failure -> {
                    // The server's message goes under the password field.
                    val message = result.error?.let { UiText.Str(it) } ?: UiText.somethingWentWrong
                    mutableState.update { it.copy(isLoading = false, password = it.password.copy(errorMessage = message, error = true)) }
                }
            }
        }
    }
}
