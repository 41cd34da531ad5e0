package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/** The theme settings' navigator (Screen.Theme in the settings graph): back to the settings page. */
class ThemeRoute(
    router: NavRouter,
    screenClass: KClass<Screen.Theme>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Theme>(router, screenClass, clearArgsOnRead), ThemeNavigator
