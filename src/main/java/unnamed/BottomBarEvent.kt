/*
 * Sealed bottom bar event type with one case, ShowInfoBottomBar.
 */
package unnamed

sealed interface BottomBarEvent {
    data object ShowInfoBottomBar : BottomBarEvent
}
