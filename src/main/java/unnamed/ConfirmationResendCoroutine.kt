/*
 * Returns a suspend block that asks the handler's API on the IO dispatcher to resend the code to
 * the contact. For each successful result, it restarts the sixty-second countdown of the screen
 * stored under requestKey.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun confirmationResendCoroutine(
    handler: ConfirmationHandler,
    contact: String,
    context: CoroutineScope,
    requestKey: RequestKey,
): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        handler.api.resendCode(ResendCodeUseCaseData(contact), context).collect { resource ->
            if (resource !is Resource.ResourceState.ResourceSuccess)
                return@collect

            val state = handler.uiState.value
            // If requestKey has no entry in the current inputs, this emission is skipped without
            // error.
            val screenState = state.inputs[requestKey] ?: return@collect
            // Restart the resend countdown after the code was sent again
            val timerDuration = 60.seconds
            screenState.onStartCountdown(timerDuration)
        }
    }
}
