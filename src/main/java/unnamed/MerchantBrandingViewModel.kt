/*
 * Keeps a merchant brand in a state flow and turns three actions into repository calls whose
 * results update that state or send a navigation effect. Setting a config first puts in a brand
 * holding only the config uuid, then replaces it with the fetched brand. The disable action clears
 * the brand title once the network repository call succeeds. Opening or enabling navigates at once
 * when there is no title; otherwise it marks the brand loading and saves settings before
 * navigating. Each action's flow is collected through collectFlowWithDelay under its own job id.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class MerchantBrandingViewModel(
    private val merchantRepository: MerchantBrandingFetcher,
    private val networkRepository: MerchantNetworkRepository,
    private val brandRepository: ServiceSaveUseCase
) : BaseEffectViewModel<MerchantBrandState, MerchantBrandingAction, NavDestination>() {

    private val mutableState = MutableStateFlow(MerchantBrandState(null, null))
    val state: StateFlow<MerchantBrandState> = mutableState.asStateFlow()

    /**
     * Three distinct ids from the shared counter, one per action, so each action's collection is
     * passed a different id.
     */
    private val merchantJobId = IdGenerator.counter.getAndIncrement()
    private val networkJobId = IdGenerator.counter.getAndIncrement()
    private val brandJobId = IdGenerator.counter.getAndIncrement()

    fun onAction(action: MerchantBrandingAction) {
        val scope = this.scope

        when (action) {
            is MerchantBrandingAction.SetBrandingConfig -> {
                // A null config ends the action with no state change.
                val config = action.config ?: return
                // The uuid is available before the fetch returns, so an open action during the
                // fetch navigates with it, because brandTitle is still null.
                mutableState.update { state ->
                    state.copy(
                        merchantBrand = MerchantBrand(null, config.uuid, null, null, null, false)
                    )
                }

                val flow = merchantRepository.execute(config.uuid, scope)
                // A failed fetch leaves the brand holding only the uuid in place.
                flow.onEach { result ->
                    result.fold(
                        ifSuccess = { data ->
                            mutableState.update { state ->
                                state.copy(merchantBrand = data)
                            }
                        },
                        ifFailure = { }
                    )
                }.collectFlowWithDelay(merchantJobId.toLong())
            }

            MerchantBrandingAction.DisableBranding -> {
                // Both a brand and its uuid are required; without either, no call is made.
                val brand = state.value.merchantBrand ?: return
                val brandName = brand.uuid ?: return
                val flow = networkRepository.execute(brandName, scope)

                // Only brandTitle is cleared, on the latest state, so changes made while the call
                // ran are kept.
                flow.onEach { result ->
                    result.fold(
                        ifSuccess = {
                            mutableState.update { state ->
                                state.copy(
                                    merchantBrand = state.merchantBrand?.copy(brandTitle = null)
                                )
                            }
                        },
                        ifFailure = { }
                    )
                }.collectFlowWithDelay(networkJobId.toLong())
            }

            MerchantBrandingAction.OpenOrEnableBranding -> {
                val brand = state.value.merchantBrand

                // Without a brand the user is sent to set one up.
                if (brand?.brandTitle == null) {
                    // A missing brand or uuid navigates with an empty id.
                    val brandId = state.value.merchantBrand?.uuid ?: ""
                    sendEffect(BrandChangingItem(Screen.MerchantBrandChanging(brandId, null, null, null, null)))
                    return
                }

                // Loading is set before any check of the uuid, so the early return below has to
                // reset it.
                mutableState.update { state ->
                    state.copy(
                        merchantBrand = state.merchantBrand?.copy(isLoading = true)
                    )
                }

                val isBranded = state.value.merchantBrand?.branding != null
                val network = state.value.merchantBrand?.network
                val isBrandedValue = state.value.merchantBrand?.brandedValue
                val branding = state.value.merchantBrand?.branding

                // The uuid is both the domain in the request and the id the screen opens with.
                val domain = state.value.merchantBrand?.uuid ?: run {
                    mutableState.update { state ->
                        state.copy(merchantBrand = state.merchantBrand?.copy(isLoading = false))
                    }
                    return
                }

                // An existing branding is sent alone; otherwise network and value are sent.
                val request = SetMerchantSettingsBrandingData(
                    state.value.merchantBrand?.brandTitle,
                    if (isBranded) branding else null,
                    if (!isBranded) network else null,
                    if (!isBranded) isBrandedValue else null,
                    domain,
                    true
                )

                // Success opens the brand changing screen for the same domain; failure clears the
                // loading flag.
                val flow = brandRepository.execute(request, scope)
                // On success isLoading is left true, since only the effect is sent.
                flow.onEach { result ->
                    result.fold(
                        ifSuccess = {
                            sendEffect(BrandChangingItem(Screen.MerchantBrandChanging(domain, null, null, null, null)))
                        },
                        ifFailure = {
                            mutableState.update { state ->
                                state.copy(merchantBrand = state.merchantBrand?.copy(isLoading = false))
                            }
                        }
                    )
                }.collectFlowWithDelay(brandJobId.toLong())
            }
        }
    }
}
