/*
 * Suspending back action for the view model. It just sends a close event unless the state asks for
 * logout on back. Otherwise it flags logout loading, calls the logout interactor, and shows a
 * generic error on an unhandled failure. It then pads the wait to at least one second, clears the
 * flag and sends the close event. step holds the resume point: 0 start, 1 after logout, 2 after
 * the delay.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

@DebugMetadata(
    c = "com.belvirel.featurepincodecreate.PinCodeCreateViewModel\$logoutOrClose\$1",
    f = "PinCodeCreateViewModel.kt",
    l = [241, 244],
    m = "invokeSuspend",
)
class LogoutOrCloseLambda(
    val viewModel: PinCodeCreateViewModel,
    p1: Continuation<Any?>?,
) : SuspendLambda(2, p1),
    Function2<Any?, Any?, Any?> {

    var startNanos: Long = 0L
    var savedViewModel: PinCodeCreateViewModel? = null
    var step: Int = 0

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> =
        LogoutOrCloseLambda(viewModel, p2 as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as LogoutOrCloseLambda).invokeSuspend(Unit)

    override fun invokeSuspend(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (step) {
            0, 1 -> {
                val savedStart: Long
                val pCReset: PinCodeCreateViewModel?
                val response: Any?
                if (step == 0) {
                    ResultUtils.unwrapAndThrow(p1)
                    if (!(viewModel._state.value as PinState).logoutOnBackNavigation) {
                        viewModel.sendEvent(CloseEvent)
                        return Unit
                    }
                    // Retry loop: read the state and swap in a copy with isLogoutLoading true
                    // until compareAndSet succeeds, so a concurrent state change is not
                    // overwritten.
                    do {
                        val current = viewModel._state.value
                    } while (!viewModel._state.compareAndSet(
                            current,
                            (current as PinState).copy(isLogoutLoading = true),
                        )
                    )
                    // monotonic time mark taken before logging out
                    savedStart = System.nanoTime() - StartTime.zero
                    // Stored in fields before suspending because locals are lost when logout
                    // suspends; the resume with step 1 reads them back in the else branch.
                    savedViewModel = viewModel
                    startNanos = savedStart
                    step = 1
                    response = viewModel.logoutInteractor.logout(false, this)
                    if (response == suspended) return suspended
                    pCReset = viewModel
                } else {
                    savedStart = startNanos
                    pCReset = savedViewModel
                    ResultUtils.unwrapAndThrow(p1)
                    response = p1
                }
                // Only failures not already marked as handled raise the message.
                if (response is Resource.ResourceState.Failure<*> && !response.isHandled) {
                    Messages.showMessage(pCReset, ErrorStrings.common.somethingWentWrong, null, null, 14)
                }
                // keep the loading state visible for at least one second
                val elapsed = TimeMarks.elapsedSince(savedStart)
                // For example, if logout took 300 ms this gives 1000 - 300 = 700 ms of delay; if
                // it took 1500 ms the result is -500 ms, which is clamped to zero below.
                val remaining = 1000.toDuration(DurationUnit.MILLISECONDS) + (-elapsed)
                val zero = 0.toDuration(DurationUnit.MILLISECONDS)
                val delayDuration = if (remaining < zero) zero else remaining
                // Cleared before the delay suspends; resuming with step 2 goes straight to the
                // final state update.
                savedViewModel = null
                step = 2
                if (CoroutineDelay.delay(delayDuration, this) == suspended) return suspended
            }
            2 -> {
                ResultUtils.unwrapAndThrow(p1)
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine",
            )
        }
        do {
            val current = viewModel._state.value
        } while (!viewModel._state.compareAndSet(
                current,
                (current as PinState).copy(isLogoutLoading = false),
            )
        )
        viewModel.sendEvent(CloseEvent)
        return Unit
    }
}
