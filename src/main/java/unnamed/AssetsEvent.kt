package unnamed

import com.belvirel.corenavigation.Screen

/** What the assets screen sends its view model. */
sealed interface AssetsEvent {
    /** The screen opened on the account its arguments name. */
    data class WalletChanged(val screen: Screen.Assets?) : AssetsEvent

    data class SearchChanged(val query: String) : AssetsEvent

    data object Refresh : AssetsEvent

    data object Pause : AssetsEvent

    data object Resume : AssetsEvent
}
