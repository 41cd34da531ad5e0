/*
 * Events from a password screen: a text change carrying the new value, or a confirm click.
 */
package unnamed

sealed interface PasswordEvent {
    data class PasswordChanged(val value: String) : PasswordEvent
    data object PasswordConfirmClicked : PasswordEvent
}
