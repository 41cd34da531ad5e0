/*
 * Closed set of screen actions: chevron tap, market pair change, grid bots.
 */
package unnamed

sealed interface ViewAction {

    data object InfoRowChevronClicked : ViewAction
    data class SetPair(
        val newPair: Market
    ) : ViewAction
    data object GridBots : ViewAction

}
