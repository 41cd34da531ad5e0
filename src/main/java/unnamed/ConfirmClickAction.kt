package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The confirmation dialog's "confirm" of a payment secret regeneration: the typed codes go to the
 * regeneration's code check (the view model's router); once they pass the dialog closes and the
 * keys are read again, a refusal goes back to the dialog. The caller passes no first argument.
 */
class ConfirmClickAction(
    private val unused: Nothing?,
    private val viewModel: MerchantApiIntegrationViewModel,
) : suspend (DialogAction.Confirmation.Result) -> Unit {

    override suspend fun invoke(result: DialogAction.Confirmation.Result) {
        val codes = result.confirmList.map { BatchItem(it.type, it.code, it.payload) }
        viewModel.router.execute(codes, viewModel.scope)
            .onEach {
                when (it) {
                    is Resource.ResourceState.Loading -> Unit
                    is Resource.ResourceState.ResourceSuccess -> {
                        result.onSuccess()
                        viewModel.loadMerchantSettings()
                    }
                    is Resource.ResourceState.Failure -> result.onFailure(it.error?.message)
                }
            }
            .collect()
    }
}
