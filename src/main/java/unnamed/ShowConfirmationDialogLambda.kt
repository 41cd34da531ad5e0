/*
 * Submits the confirmed entries as one API whitelist request and reacts to its resource states.
 * The flow is collected through collectWithStrategy under thirdId with LaunchPolicy.SKIP, and each
 * emission passes the failure stage, then the success stage.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.onEach

class ShowConfirmationDialogLambda(
    private val viewModel: TransferSession
) {
    suspend operator fun invoke(state: DialogAction.Confirmation.Result) {
        collectWithStrategy(
            viewModel.options.execute(
                WhitelistRequest(
                    RequestType.API,
                    state.confirmList.map {
                        // Each confirmed entry becomes one BatchItem with its type, code and
                        // payload, in list order; an empty list yields an empty batch.
                        BatchItem(it.type, it.code, it.payload)
                    }
                ),
                viewModel.context
            ).onEach { resource ->
                when (resource) {
                    is Resource.ResourceState.Loading -> Unit
                    is Resource.ResourceState.ResourceSuccess -> Unit
                    is Resource.ResourceState.Failure -> {
                        // Failures already marked handled are skipped; any other failure passes
                        // its error to state.onFailure.
                        if (resource.isHandled.not()) {
                            state.onFailure(resource.error)
                        }
                    }
                }
            }.onEach {
                when (it) {
                    is Resource.ResourceState.Loading -> Unit
                    is Resource.ResourceState.ResourceSuccess -> {
                        // On success the caller is told first, then a success alert is shown, the
                        // refresh use case is launched under refreshId, and a Refresh effect is
                        // emitted.
                        state.onSuccess()
                        viewModel.showMessage(
                            resourceValue(R.string.settings_white_list_ip_address_successfully_added),
                            alertVariant = AlertVariant.SUCCESS
                        )
                        viewModel.launchRequest(
                            viewModel.refreshUseCase.execute(Unit, viewModel.context),
                            viewModel.refreshId
                        )
                        viewModel.setEffect(Refresh)
                    }
                    is Resource.ResourceState.Failure -> Unit
                }
            }, viewModel.thirdId, viewModel.context, LaunchPolicy.SKIP
        )
    }
}
