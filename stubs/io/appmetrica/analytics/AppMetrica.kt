// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics), a hosted service: activate
// keeps the configuration it was given and sends nothing.
package io.appmetrica.analytics

import android.content.Context

object AppMetrica {
    @Volatile
    var activeConfig: AppMetricaConfig? = null
        private set

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        activeConfig = config
    }
}
