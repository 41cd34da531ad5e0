/*
 * True only when the lowercased build fingerprint equals robolectric; the value is read once.
 */
package unnamed

import android.os.Build

class TestEnvironment {
    companion object {
        val isRobolectric: Boolean =
            Build.FINGERPRINT.lowercase() == "robolectric"
    }
}
