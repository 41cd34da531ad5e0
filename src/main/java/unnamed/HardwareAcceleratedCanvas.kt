package unnamed

import android.graphics.Canvas

// Canvas that always reports itself as hardware accelerated
internal class HardwareAcceleratedCanvas : Canvas() {
    /**
     * record draws onto this, so the view drawing treats the target as accelerated.
     */
    override fun isHardwareAccelerated(): Boolean {
        return true
    }
}
