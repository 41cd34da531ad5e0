package unnamed

import kotlinx.coroutines.flow.update

/**
 * Applies a user info result to the state of [OverviewViewModel]: on success it refreshes
 * the home state and the list of security options that are still off.
 */
class StateCollector(private val viewModel: OverviewViewModel) {
    suspend fun collect(value: Resource.ResourceState<UserInfoModel, String>) {
        when (value) {
            is Resource.ResourceState.Loading -> {
                // nothing to do while loading
            }

            is Resource.ResourceState.ResourceSuccess -> {
                val state = (value as Resource.ResourceState.ResourceSuccess<UserInfoModel>).data

                // twoFaEnabled takes the raw nullable flag, so a missing twoFactor stays null
                // rather than false.
                viewModel.homeState.update {
                    it.copy(
                        currencySymbol = state.equivalentCurrencySymbol,
                        currencyCode = state.equivalentCurrencyCode,
                        isKycEnabled = state.isKycVerified,
                        twoFaEnabled = state.twoFactor?.google2fa,
                        iconPlaceHolder = state.email?.normalizeUpper()
                    )
                }

                // The whole list is replaced. An option is listed only when its flag is exactly
                // false, and null flags add nothing. TWO_FA always comes before KYC.
                viewModel.p2pRepository.securityOptions.update {
                    listOfNotNull(
                        if (state.twoFactor?.google2fa == false) SecurityOption.TWO_FA else null,
                        if (state.isKycVerified == false) SecurityOption.KYC else null
                    )
                }
            }

            is Resource.ResourceState.Failure -> {
                // failures are ignored here
            }
        }
    }
}
