// Stand-in for the analytics SDK's user settings (renamed UserSettings in the app): the
// auto-event-logging and advertiser-id switches, kept in memory; nothing is sent anywhere.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

object UserSettings {
    class Setting(val key: String) {
        var value: Boolean? = null
        var lastTimestamp: Long = 0L
    }

    @JvmField
    val autoLogSetting = Setting("auto_event_setup_enabled")

    @JvmField
    val advertiserIdSetting = Setting("advertiser_id_collection_enabled")

    @JvmField
    val isInitialized = AtomicBoolean(false)

    private val cache = HashMap<String, Setting>()

    @JvmStatic
    fun writeToCache(setting: Setting) {
        synchronized(cache) { cache[setting.key] = setting }
    }

    @JvmStatic
    fun initialize() {
        isInitialized.set(true)
    }
}
