/*
 * Holds the platform tap timeout in milliseconds, read once on first access, and flags that are
 * always zero.
 */
package unnamed

import android.view.ViewConfiguration

object ViewConfigurationDefaults {
    val tapTimeout: Long = ViewConfiguration.getTapTimeout().toLong()
    val defaultFlags: Int
        get() = 0
}
