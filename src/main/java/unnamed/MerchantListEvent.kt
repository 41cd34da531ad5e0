/*
 * Events a merchant list screen sends to its handler. Only DeleteMerchantClicked and
 * MerchantClicked carry a uuid, so the delete confirm and dismiss events name no merchant.
 */
package unnamed

sealed interface MerchantListEvent {
    data object ScreenStarted : MerchantListEvent
    data object RefreshPulled : MerchantListEvent
    data object CreateMerchantClicked : MerchantListEvent
    data class DeleteMerchantClicked(val uuid: String) : MerchantListEvent
    data object DeleteMerchantConfirmed : MerchantListEvent
    data object DeleteMerchantDialogDismissed : MerchantListEvent
    data class MerchantClicked(val uuid: String) : MerchantListEvent
}
