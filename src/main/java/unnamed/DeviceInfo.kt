package unnamed

import android.content.Context

/**
 * The device the app runs on, read through the application context.
 */
class DeviceInfo(val context: Context)
