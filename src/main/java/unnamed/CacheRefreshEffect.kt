package unnamed

import com.belvirel.corenavigation.Screen

/** What the settings page asks its navigator to do: open a screen, or leave once logged out. */
sealed interface CacheRefreshEffect {
    data class Open(val screen: Screen) : CacheRefreshEffect

    data object LoggedOut : CacheRefreshEffect
}
