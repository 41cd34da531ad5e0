/*
 * A no-argument action that calls the callback with the stored value inverted.
 */
package unnamed

class BooleanToggleAction(
    val onToggle: (Boolean) -> Unit,
    val value: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggle(!value)
    }
}
