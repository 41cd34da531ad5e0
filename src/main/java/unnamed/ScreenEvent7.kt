/*
 * Input events of a form: the name text changed, or create was clicked.
 */
package unnamed

sealed interface ScreenEvent7 {
	data class NameChanged(val value: String) : ScreenEvent7
	data object CreateClicked : ScreenEvent7
}
