/*
 * Builds a ContextService from a ContextHandler over the context and an AdjustmentConfig. The
 * config's value comes from Api31Impl on API 31 and newer, or is 0 on older versions.
 */
package unnamed

import android.content.Context
import android.os.Build

object ServiceFactory {

    fun createService(context: Context): ContextService {

        val notificationHandler = ContextHandler(context, 0)
        val interactor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Api31Impl.getAdjustment(context)
        } else {
            0
        }
        val notificationObserver = AdjustmentConfig(interactor)

        return ContextService(notificationHandler, notificationObserver)
    }
}
