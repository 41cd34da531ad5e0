/*
 * Holds one shared canFocus flag; reading it before any write raises an illegal-state error
 * instead of returning a default.
 */
package unnamed

internal object CanFocusState : CanFocusProperty {
    private var canFocus: Boolean? = null

    override fun readCanFocus(): Boolean = canFocus ?: ComposeInternals.throwIllegalStateMessage("canFocus is read before it is written")

    override fun writeCanFocus(value: Boolean) {
        canFocus = value
    }
}
