/*
 * Backs a paged list of trusted wallet addresses and handles deleting one. Pages come from the
 * address paging source through createPagination, each item mapped to a SingleSecureWalletUiModel,
 * and uiState exposes the pager's state. handleEvent routes WalletIntent values: reaching the end
 * of the list resets the pager, and a delete click sends a repository request with loading,
 * success and failure actions attached, launched under this instance's requestId.
 */
package unnamed

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SecureWalletViewModel(
    addressSource: TrustedAddressPagingSource,
    val walletRepository: TrustedAddressRepository,
) : BaseEffectViewModel<LoadState, WalletIntent, Any>() {
    val state = MutableStateFlow(LoadState(false, false))

    init {
        state.asStateFlow()
    }

    val addressPager = createPagination(
        this,
        PagingConfig(prefetchDistance = 2),
        addressSource,
        ::mapTrustedAddressToSingleSecureWallet,
    )

    /**
     * Items without info still map, with a null address and label.
     */
    private fun mapTrustedAddressToSingleSecureWallet(
        model: WhitelistManagementTrustedAddressModel,
    ): SingleSecureWalletUiModel {
        val info = model.info
        return SingleSecureWalletUiModel(info?.address, info?.label, model.name, model.id)
    }

    val uiState = addressPager.state

    /**
     * Taken once when the view model is built, so every delete this instance launches uses the
     * same id.
     */
    val requestId = RequestIds.counter.getAndIncrement()

    fun handleEvent(env: WalletIntent) {
        when (env) {
            WalletIntent.ScrollEndReached -> addressPager.reset()
            is WalletIntent.DeleteWalletClicked -> onDeleteWalletIdClick(
                selectedItem = env.itemModel,
            )
        }
    }

    private fun onDeleteWalletIdClick(selectedItem: SingleSecureWalletUiModel?) {
        // A null item or a null walletId sends no request.
        selectedItem?.walletId?.let { walletId: String ->
            val request = walletRepository.deleteAddress(AddressId(walletId), scope)
            // Each onEach wraps the previous one, so loading, success and failure
            // actions layer around the delete request in that order.
            val withLoading = request.onEach(DeleteAddressLoadingAction(null, this))
            val withSuccess = withLoading.onEach(DeleteAddressSuccessAction(null, this))
            val withFailure = withSuccess.onEach(DeleteAddressFailureAction(null, this, selectedItem))
            withFailure.launchSaveableIn(requestId, scope, LaunchPolicy.SKIP)
        }
    }
}
