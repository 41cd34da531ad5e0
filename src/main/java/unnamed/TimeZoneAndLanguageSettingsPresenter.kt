package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Passes its arguments straight to BaseScreenHolder and adds no behaviour of its own.
 */
class TimeZoneAndLanguageSettingsPresenter(
    navRouter: NavRouter,
    argsType: U81,
    clearArgsOnRead: Boolean
) : BaseScreenHolder<Screen.TimeZoneAndLanguageSettings>(
    navRouter,
    argsType,
    clearArgsOnRead
),
    TimeZoneAndLanguageSettingsScreen
