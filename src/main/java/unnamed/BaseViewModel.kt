package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Base view model whose coroutines run with the [delegate]'s context and log uncaught errors.
 */
abstract class BaseViewModel(
    val delegate: ScopedStateHolder,
) : ViewModel(),
    ScopedStateHolder by delegate {

    val messageHost = delegate.root

    /**
     * The supervisor job is a child of the viewModelScope job, so it is cancelled when the view
     * model is cleared, while a failing child does not cancel its siblings. Failures are passed to
     * CoroutineErrorHandler, and delegate.coroutineDispatcher travels with every coroutine started here.
     */
    val coroutineExceptionContext: CoroutineContext =
        SupervisorJob(viewModelScope.coroutineContext.job) + CoroutineErrorHandler() + delegate.coroutineDispatcher

    /** [viewModelScope] extended with [coroutineExceptionContext]. */
    val scope: CoroutineScope = CoroutineScope(viewModelScope.coroutineContext + coroutineExceptionContext)

    /** The scope the view model's use cases run in: [scope]. */
    val executionScope: CoroutineScope get() = scope

    /**
     * Runs [useCase] with [params] in [executionScope] and gives its first result; with
     * [skipLoading] a Loading state is passed over and the first answer is given.
     */
    suspend fun <P, R, E> awaitResult(useCase: FlowUseCase<R, E, P>, params: P, skipLoading: Boolean): Resource.ResourceState<R, E> =
        useCase.execute(params, executionScope).first { !skipLoading || it !is Resource.ResourceState.Loading }

    /**
     * Launches [block] in [viewModelScope] with [coroutineExceptionContext].
     */
    fun launchBlock(
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Because this context carries its own Job, the new coroutine's parent is the supervisor,
        // and its uncaught exception is logged by the handler instead of cancelling
        // viewModelScope.
        return viewModelScope.launch(coroutineExceptionContext, block = block)
    }

    public override fun onCleared() {
        Logger.info("OnCleared")
        Logger.debug(this::class.toString())
        super.onCleared()
    }


    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Only logs the error; the failed coroutine stays failed and is not restarted.
            Logger.error(exception.stackTraceToString())
        }
    }

    /**
     * Launches [block] in [viewModelScope] with the given delay and restart policy.
     */
    fun launchTimer(
        delayMillis: Long,
        restart: LaunchPolicy,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        return getOrCreate(
            viewModelScope,
            delayMillis,
            policy = restart,
            context = coroutineExceptionContext,
            function = block,
        )
    }

    /**
     * Helper function to collect non UI flows in the given [CoroutineScope].
     */
    fun <T> Flow<T>.collectFlowOn(coScope: CoroutineScope): Job {
        // Only delegate.coroutineDispatcher is added to the given scope, so this collection gets neither the
        // supervisor job nor the logging handler.
        val typedSaver: CoroutineScope = coScope + delegate.coroutineDispatcher
        return launchIn(typedSaver)
    }

    /**
     * Helper function to collect non UI flows with a delay and restart policy in the given [CoroutineScope].
     */
    fun <T> Flow<T>.collectFlowWithDelayOn(
        delayMillis: Long,
        coScope: CoroutineScope,
        restartPolicy: LaunchPolicy,
    ): Job {
        val typedSaver: CoroutineScope = coScope + delegate.coroutineDispatcher
        return launchSaveableIn(
            key = delayMillis,
            scope = typedSaver,
            dispatchPolicy = restartPolicy,
        )
    }

    /**
     * Helper function to display a message through the [delegate].
     */
    fun showMessage(
        text: UiText? = null,
        alertVariant: AlertVariant = AlertVariant.ERROR,
        toastPadding: PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
    ) {
        // A null text falls back to UiText.somethingWentWrong; the defaults give an error alert
        // with zero padding.
        delegate.root.display(
            defaultText = text ?: UiText.somethingWentWrong,
            alertVariant = alertVariant,
            toastPadding = toastPadding,
        )
    }

    /**
     * Helper function to collect non UI flows in [viewModelScope].
     */
    fun <T> Flow<T>.collectFlow() {
        // The returned Job is dropped, so this collection stops only when viewModelScope is
        // cancelled.
        collectFlowOn(viewModelScope)
    }

    /**
     * Helper function to collect non UI flows with a delay in [viewModelScope].
     */
    fun <T> Flow<T>.collectFlowWithDelay(
        delayMillis: Long,
        restartPolicy: LaunchPolicy = LaunchPolicy.RESTART,
    ) {
        collectFlowWithDelayOn(
            delayMillis = delayMillis,
            coScope = viewModelScope,
            restartPolicy = restartPolicy,
        )
    }

    /** Collects [flow] in [viewModelScope] under [token], as [collectFlowWithDelay] does. */
    fun <T> collectFlowWithDelay(flow: Flow<T>, token: Long) = flow.collectFlowWithDelay(token)
}
