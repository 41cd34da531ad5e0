package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Passes its arguments straight to BaseScreenHolder2 and adds no behaviour of its own.
 */
class TimeZoneAndLanguageSettingsPresenter(
    navRouter: NavRouter,
    argsType: KClass<Screen.TimeZoneAndLanguageSettings>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.TimeZoneAndLanguageSettings>(
    navRouter,
    argsType,
    clearArgsOnRead
),
    TimeZoneAndLanguageSettingsScreen
