/*
 * Runs loader start-up by launching translation loading, the account-state lookup and the token
 * check as concurrent async jobs in the given scope, then chaining reactions onto the
 * version-status flow. When an update is available it is written to uiState. When there is no
 * update, or the version check fails unhandled, routeToPinScreen waits for the jobs and passes the
 * pin code and token flag to the view model.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal class LoaderViewModelInitCoroutine(
    val viewModel: LoaderViewModel
) {


    suspend fun run(scope: CoroutineScope): Unit {
        val translationsJob = scope.async {
            val result = viewModel.navigationHelper.load(TranslationsRequest(null))
            // An unhandled translation failure only shows a message; the result is still returned,
            // so routing is not blocked.
            if (result is Failure && !result.isHandled) {
                val error = result.error
                viewModel.showMessage(
                    ResourceStrings.format(
                        R.string.language_fetch_error,
                        error?.let { ErrorMessages.describe(it) } ?: ""
                    )
                )
            }
            result
        }

        val pinCodeDeferred = scope.async {
            FlowUtils.first((viewModel.pinCodeProvider.source as AccountGateway).getAccountState())

        }

        val tokenDeferred = scope.async {
            (viewModel.tokenStorage.store as TokenPreferences).token().isNotEmpty()
        }

        val flow = viewModel.stateFlow.observeVersion("2.6.0", viewModel.platform)

        val onSuccessFlow = TransformingFlow(flow, { state ->
            if (state is Success) {
                val versionInfo = state.value
                if (versionInfo.updateAvailable == true) {
                    // updateRequired counts as false when it is null, and the URL falls back to an
                    // empty string.
                    viewModel.uiState.update {
                        it.copy(false, versionInfo.updateRequired == true, versionInfo.updateUrl ?: "")
                    }
                } else {
                    routeToPinScreen(
                        pinCodeDeferred,
                        viewModel,
                        tokenDeferred,
                        translationsJob
                    )
                }
            }
        }, 0)

        // Wraps the success stage, so it sees the same results; only unhandled Failures go on to
        // routing.
        val onFailureFlow = TransformingFlow(onSuccessFlow, { result ->
            if (result is Failure && !result.isHandled) {
                routeToPinScreen(
                    pinCodeDeferred,
                    viewModel,
                    tokenDeferred,
                    translationsJob
                )
            }
        }, 0)

        // The chained flow only starts reacting once it is launched here in the scope.
        FlowUtils.launchIn(onFailureFlow, scope)
    }

    private suspend fun routeToPinScreen(
        pinCodeDeferred: Deferred<Any?>,
        viewModel: LoaderViewModel,
        tokenDeferred: Deferred<Any?>,
        translationsJob: Deferred<Any?>
    ) {
        // Translations must finish before routing, whatever their outcome; join does not rethrow
        // the job's failure.
        translationsJob.join()
        // These casts throw if the account state is not a String or the token result is not a
        // Boolean.
        val pinCode = pinCodeDeferred.await() as String
        val hasToken = tokenDeferred.await() as Boolean

        viewModel.routeToPinScreen(
            pinCode,
            hasToken
        )
    }
}
