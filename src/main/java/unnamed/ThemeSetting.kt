/*
 * Theme screen holder and ThemeRoute; all constructor arguments go straight to BaseScreenHolder2.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class ThemeSetting(
    navRouter: NavRouter,
    screenName: KClass<*>,
    removeArgs: Boolean,
) : BaseScreenHolder2<Screen.Theme>(navRouter, screenName, removeArgs), ThemeRoute
