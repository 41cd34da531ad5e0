/*
 * Marks the PIN screen as loading and runs the logout use case. Success sends LoggedOut. An
 * unhandled failure shows a generic error message, while any other state is ignored. The loading
 * flag is then cleared no earlier than one second after start, whatever the result.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

suspend fun PinCodeLogoutContinuation(viewModel: PinCodeEnterViewModel) {
    viewModel.uiState.update { state -> state.copy(isLoading = true) }

    val startTime = TimeSource.Monotonic.markNow()

    when (val result = viewModel.logoutUseCase.execute(false)) {
        is ResourceState.ResourceSuccess -> {
            viewModel.sendEffect(LoggedOut)
        }
        is ResourceState.Failure -> {
            // A failure already handled elsewhere shows no message here.
            if (result.isHandled.not()) {
                viewModel.showMessage(stringId = UiText.somethingWentWrong.message)
            }
        }
        else -> {}
    }

    // Keep the loading state for at least one second in total.
    val sinceStart = startTime.elapsedNow()
    val waitTime = 1000.milliseconds - sinceStart
    val minWait = 0.milliseconds
    // For example, a logout taking 300 ms waits a further 700 ms. One taking 1400 ms gives -400
    // ms, which is clamped to zero.
    val remainingTime = if (waitTime < minWait) minWait else waitTime

    delay(remainingTime)

    viewModel.uiState.update { state -> state.copy(isLoading = false) }
}
