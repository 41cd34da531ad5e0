package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Navigation comes from BaseScreenHolder2; this class binds it to Screen.EmailPhone.
 */
class EmailPhoneRouter(
    router: NavRouter,
    argumentStore: KClass<Screen.EmailPhone>,
    shouldClearArgumentsWhenRead: Boolean,
) : EmailPhoneScreen, BaseScreenHolder2<Screen.EmailPhone>(router, argumentStore, shouldClearArgumentsWhenRead)
