/*
 * Serves as the ActionListener for a yes/no choice. Confirming activates the AppMetrica SDK for
 * the application with a config built from a fixed key. Cancelling switches off UserSettings'
 * auto-log and advertiser-id settings. Each cancel block is skipped when CrashGuard lists
 * UserSettings as failed, and any throwable is reported to CrashGuard rather than thrown.
 */
package unnamed

import android.app.Application
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

class AppMetricaInitializer(
    val application: Application
) : ActionListener {

    override fun onConfirm() {
        val config =
            AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        // Initializing the AppMetrica SDK.
        AppMetrica.activate(application, config)
    }

    override fun onCancel() {
        // Switch both settings off and store the change, or initialize first if not ready yet
        if (!CrashGuard.failedClasses.contains(UserSettings::class.java)) {
            try {
                val setting = UserSettings.autoLogSetting
                setting.value = false
                // The change is stamped with the current time. If the store is initialized, the
                // setting goes straight to its cache; otherwise initialize() is called in place of
                // that write.
                setting.lastTimestamp = System.currentTimeMillis()
                if (UserSettings.isInitialized.get()) {
                    UserSettings.writeToCache(setting)
                } else {
                    UserSettings.initialize()
                }
            } catch (e: Throwable) {
                CrashGuard.report(UserSettings::class.java, e)
            }
        }
        // The check runs again before the second setting, so it sees any change the first block
        // made to failedClasses.
        if (!CrashGuard.failedClasses.contains(UserSettings::class.java)) {
            try {
                val setting = UserSettings.advertiserIdSetting
                setting.value = false
                setting.lastTimestamp = System.currentTimeMillis()
                if (UserSettings.isInitialized.get()) {
                    UserSettings.writeToCache(setting)
                } else {
                    UserSettings.initialize()
                }
            } catch (e: Throwable) {
                CrashGuard.report(UserSettings::class.java, e)
            }
        }
    }
}
