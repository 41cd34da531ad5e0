/*
 * On dispose, records in the store whether the hosting activity is changing configuration. The
 * activity is found by unwrapping the context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class NavConfigChangeDetector(
    val navStore: ScopedViewModelContainer,
    val context: Context
) : Disposable{
    override fun dispose() {
        var current = context

        // Follows baseContext links. For example, a theme wrapper around an Activity stops after
        // one step, and a chain that ends without reaching an Activity throws.
        while (current is ContextWrapper) {
            if (current is Activity) {
                var changingConfigurations = current.isChangingConfigurations
                navStore.wasPaused = changingConfigurations
                return
            }
            current = current.baseContext

        }
        throw IllegalStateException(
            "Expected an activity context for detecting configuration changes for a NavBackStackEntry but instead found: " + current
        )

    }
}
