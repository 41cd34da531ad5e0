/*
 * Wraps an Int button-kind code; toString maps codes 0 through 6 to names and any other value to
 * "Unknown".
 */
package unnamed

@JvmInline
internal value class ButtonType(val type: Int) {

    override fun toString(): String {
        return when (type) {
            0 -> "Button"
            1 -> "Checkbox"
            2 -> "Switch"
            3 -> "RadioButton"
            4 -> "Tab"
            5 -> "Image"
            6 -> "DropdownList"
            else -> "Unknown"
        }
    }
}
