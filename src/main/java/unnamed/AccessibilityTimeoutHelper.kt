/*
 * Asks the platform accessibility manager to lengthen a UI timeout to suit the user's
 * accessibility settings.
 */
package unnamed

import android.view.accessibility.AccessibilityManager

object AccessibilityTimeoutHelper {

    fun getRecommendedTimeout(
        accessibilityManager: AccessibilityManager,
        originalTimeout: Int,
        uiContentFlags: Int
    ): Int {
        return accessibilityManager.getRecommendedTimeoutMillis(
            originalTimeout,
            uiContentFlags
        )
    }
}
