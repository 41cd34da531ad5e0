/*
 * Routes the convert screen's navigation calls to the inherited navigateBack and stack.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/** The convert screen's ways out: back, and the convert history. */
internal class ConvertHolder(
    router: NavRouter,
    screenClass: KClass<Screen.Convert>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Convert>(router, screenClass, clearArgsOnRead),
    ConvertNavigation {

    override fun onBackClicked() {
        navigateBack()
    }

    override fun onConvertClicked() {
    }

    override fun navigateToConvertHistory() {
        // launchSingleTop stops a repeated tap from stacking a second history screen on top of one
        // already shown.
        stack.navigate(Screen.ConvertHistory) { launchSingleTop = true }
    }
}
