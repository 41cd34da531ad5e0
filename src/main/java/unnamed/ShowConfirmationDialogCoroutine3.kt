/*
 * Runs a confirmation result on StakingFormViewModel inside runScoped: its items go to
 * analyticsTracker.flow, and the returned flow is wrapped in two TransformingFlow stages. The
 * first stage passes unhandled Failure errors to result.onFailure. The second, on ResourceSuccess,
 * calls onSuccess, collects stringProvider's flow, shows a success message naming the wallet
 * currency, and sends StakingCompleted. launchSaveableIn starts the chain under fourthRequestId
 * with LaunchPolicy.SKIP.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belvirel.bundle.R

suspend fun StakingFormViewModel.runConfirmationDialog(result: Confirmation.Action.Result) {
    // Each confirm entry becomes a BatchItem carrying its type, code and payload.
    val analyticsItems = result.confirmList.map { BatchItem(it.type, it.code, it.payload) }
    runScoped {
        val flow = analyticsTracker.flow(analyticsItems, this)
        val onFailure = result.onFailure
        val failureHandled = TransformingFlow(flow, { resource: Resource.ResourceState<Unit, CodeConfirmErrorModel> ->
            when (resource) {
                is Resource.ResourceState.Loading -> {}
                is Resource.ResourceState.ResourceSuccess -> {}
                is Resource.ResourceState.Failure -> {
                    // Failures already marked handled are not reported again.
                    if (!resource.isHandled) {
                        val error = resource.error
                        onFailure.invoke(error)
                    }
                }
            }
        }, 0)
        val successHandled = TransformingFlow(failureHandled, { resource: Resource.ResourceState<Unit, CodeConfirmErrorModel> ->
            when (resource) {
                is Resource.ResourceState.Loading -> {}
                is Resource.ResourceState.ResourceSuccess -> {
                    result.onSuccess.invoke()
                    collectFlow(stringProvider.flow(Unit, viewModelScope))
                    // The state value is cast to StakeFormState, so any other state type throws
                    // ClassCastException here.
                    showMessage(
                        UiText.resource(
                            R.string.components_staking_currency_staked,
                            (state.flow.value as StakeFormState).wallet.currency.toString()
                        ),
                        MessageType.SUCCESS
                    )
                    sendEffect(StakingCompleted)
                }
                is Resource.ResourceState.Failure -> {}
            }
        }, 0)
        launchSaveableIn(
            successHandled,
            fourthRequestId,
            this,
            LaunchPolicy.SKIP
        )
    }
}
