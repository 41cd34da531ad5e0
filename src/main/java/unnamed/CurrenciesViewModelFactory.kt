package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Adds nothing to BaseScreenHolder2; it fixes the screen type to Screen.Currencies.
 */
internal class CurrenciesViewModelFactory(
    owner: NavRouter,
    screenClass: KClass<Screen.Currencies>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Currencies>(owner, screenClass, clearArgsOnRead), CurrenciesNavigator
