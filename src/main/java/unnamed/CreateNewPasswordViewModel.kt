package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The new password after recovery: sets it with the payload of the code check ([query]) through
 * confirmNewPassword; the server answers a new session, whose tokens are kept, and PIN code
 * creation follows.
 */
class CreateNewPasswordViewModel(
    val sessionStore: CurrencyPairSubmitUseCase,
    val tokenRepository: TokenRepository,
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
    fun launchJob(key: Long, policy: LaunchPolicy, block: suspend CoroutineScope.() -> Unit): Job {
        jobs[key]?.takeIf { policy == LaunchPolicy.SKIP && it.isActive }?.let { return it }
        return launchBlock(block).also { jobs[key] = it }
    }
}
