/*
 * Reacts to the outcome of a claim-rewards request: on success it shows a success alert and then
 * reloads the coin info, while loading and failure do nothing and any other state throws.
 */
package unnamed

import com.belvirel.bundle.R

class ClaimRewardsResultHandler(
    private val viewModel: StakedCoinInfoViewModel,
) : suspend (Resource.ResourceState<*, *>) -> Unit {
    override suspend operator fun invoke(result: Resource.ResourceState<*, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> {
                showMessage(
                    viewModel,
                    UiText.resource(R.string.interest_collected_successfully),
                    AlertVariant.SUCCESS,
                )
                // The reload runs only when the current state already holds an address; a null
                // address skips it.
                val value = viewModel.state.value
                value.address?.let {
                    viewModel.loadCoinInfo(it)
                }
            }

            is Resource.ResourceState.Failure -> {}
            else -> throw IllegalStateError(0)
        }
    }
}
