/*
 * Packs window settings into a flags integer plus four booleans, and compares instances by those
 * five values only.
 */
package unnamed

class WindowFlags(
    isSecure: Boolean,
    allowCapture: Boolean,
    showOverlay: Boolean,
    mode: WindowSecurity,
    isActive: Boolean,
    showWhenLocked: Boolean
) {
    val flags: Int
    val isInherit: Boolean
    val allowCapture: Boolean
    val showOverlay: Boolean
    val isActive: Boolean

    init {
        @Suppress("UNUSED_VARIABLE")
        val defaults = WindowDefaults.DEFAULT
        // Window layout flag bits
        var windowFlags = if (!isSecure) 262152 else 262144
        if (mode == WindowSecurity.SecureOn) {
            windowFlags = windowFlags or 0x2000
        }
        val inherit = mode == WindowSecurity.Inherit
        // Example: isSecure true, SecureOn and showWhenLocked false give 262144 or 0x2000 or 0x200
        // = 270848.
        flags = if (!showWhenLocked) windowFlags or 0x200 else windowFlags
        isInherit = inherit
        this.allowCapture = allowCapture
        this.showOverlay = showOverlay
        this.isActive = isActive
    }

    /**
     * Bit 1 of defaultsMask forces isSecure to false; every other argument is fixed, with Inherit
     * mode.
     */
    constructor(defaultsMask: Int, isSecure: Boolean) : this(
        if ((defaultsMask and 1) != 0) false else isSecure,
        true,
        true,
        WindowSecurity.Inherit,
        true,
        true
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WindowFlags) {
            return false
        }
        if (flags != other.flags) {
            return false
        }
        if (isInherit != other.isInherit) {
            return false
        }
        if (allowCapture != other.allowCapture) {
            return false
        }
        if (showOverlay != other.showOverlay) {
            return false
        }
        return isActive == other.isActive
    }

    override fun hashCode(): Int {
        // Each field is added then multiplied by 31, so the final false.hashCode() adds 1237 after
        // the last multiply.
        var result = flags * 31
        result = (result + isInherit.hashCode()) * 31
        result = (result + allowCapture.hashCode()) * 31
        result = (result + showOverlay.hashCode()) * 31
        result = (result + isActive.hashCode()) * 31
        // A fixed false value closes the hash.
        return false.hashCode() + result
    }
}
