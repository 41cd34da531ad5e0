package unnamed

import android.app.Activity
import android.os.Build
import android.view.View

object DeviceUtils {
    @JvmField
    val NO_FLAGS = 0

    /**
     * Converts a byte array to a hex string.
     *
     * Each byte is formatted as a two-digit hexadecimal string and appended to a `StringBuffer`.
     *
     * @param arr The byte array to be converted to a hex string.
     * @return A string with two hexadecimal digits per byte.
     */
    @JvmStatic
    fun toHexString(arr: ByteArray): String {
        val buf = StringBuffer()
        for (b in arr) {
            // %02x prints a Byte as two unsigned hex digits, so -1 gives "ff" and 10 gives "0a".
            // An empty array gives "".
            val s = java.lang.String.format("%02x", b)
            buf.append(s)
        }
        return buf.toString()
    }

    @JvmStatic
    fun getRootView2(activitym: Activity?): View? {
        // Once CrashGuard lists this class as crashing, null is returned without touching the
        // activity.
        if (CrashGuard.crashingClasses.contains(DeviceUtils::class.java)) {
            return null
        }
        if (activitym == null) {
            return null
        }
        try {
            val window = activitym.window ?: return null
            return window.decorView.rootView
        } catch (e: Exception) {
        } catch (t: Throwable) {
            // Only throwables that are not Exceptions reach CrashGuard. Ordinary exceptions fall
            // through to null.
            CrashGuard.handleThrowable(DeviceUtils::class.java, t)
        }
        return null
    }

    @JvmStatic
    fun isEmulator(): Boolean {
        // True if any build property matches an emulator pattern. The generic brand check also
        // requires a generic device, since && binds tighter than ||.
        return (
                Build.FINGERPRINT.startsWith("generic")
                        || Build.FINGERPRINT.startsWith("unknown")
                        || Build.MODEL.contains("google_sdk")
                        || Build.MODEL.contains("Emulator")
                        || Build.MODEL.contains("Android SDK built for x86")
                        || Build.MANUFACTURER.contains("Genymotion")
                        || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                        || "google_sdk" == Build.PRODUCT)
    }
}
