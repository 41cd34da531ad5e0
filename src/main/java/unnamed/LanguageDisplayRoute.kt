package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Adds only the callback interface; all arguments go straight to BaseScreenHolder2.
 */
public class LanguageDisplayRoute(
    tk: NavRouter,
    u: KClass<Screen.LanguageDisplay>,
    z: Boolean,
) : BaseScreenHolder2<Screen.LanguageDisplay>(tk, u, z),
    LanguageDisplayCallback
