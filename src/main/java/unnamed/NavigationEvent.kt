/*
 * Lists the two click events a screen can emit: back and confirm.
 */
package unnamed

sealed interface NavigationEvent {
    data object BackClicked : NavigationEvent
    data object ConfirmClicked : NavigationEvent
}
