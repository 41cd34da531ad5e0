/*
 * Adjusts a timeout in milliseconds for accessibility settings: from Android Q it asks
 * AccessibilityTimeoutHelper for the recommended value, while older versions keep timeMs except
 * for icon content under touch exploration.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

internal class AccessibilityTimeout(context: Context) : ReceiveTimeout {

    private val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    override fun timeout(
        timeMs: Long,
        containsIcons: Boolean,
    ): Long {
        // Values at or above Int.MAX_VALUE are returned unchanged, because the lookup below takes
        // timeMs.toInt(), which would cut them down.
        if (timeMs >= Int.MAX_VALUE.toLong()) return timeMs

        // Content flags passed to the recommended-timeout lookup
        val contentType = if (containsIcons) 7 else 3

        val recommended = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AccessibilityTimeoutHelper.getRecommendedTimeout(
                accessibilityManager,
                timeMs.toInt(),
                contentType,
            )
        } else {
            if (containsIcons && accessibilityManager.isTouchExplorationEnabled) {
                return Long.MAX_VALUE
            }

            return timeMs
        }

        // An Int.MAX_VALUE result widens to Long.MAX_VALUE, not to 2147483647L; any other value,
        // e.g. 5000, comes back as 5000L.
        return if (recommended != Int.MAX_VALUE) recommended.toLong() else Long.MAX_VALUE
    }
}
