package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation comes from BaseScreenHolder; this class binds it to Screen.EmailPhone.
 */
class EmailPhoneRouter(
    router: NavRouter,
    argumentStore: ArgumentStore,
    shouldClearArgumentsWhenRead: Boolean,
) : EmailPhoneScreen, BaseScreenHolder<Screen.EmailPhone>(router, argumentStore, shouldClearArgumentsWhenRead)
