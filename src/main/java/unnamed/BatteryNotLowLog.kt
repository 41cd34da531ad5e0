/*
 * Holds the WorkManager log tag for the battery-not-low tracker, built with the library's prefix.
 */
package unnamed

import androidx.work.Logger

public object BatteryNotLowLog {
    @JvmField
    public val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
}
