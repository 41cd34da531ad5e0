package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The auto-withdrawal address form's navigator (AutoWithdrawalAddressNavigation): its config is the
 * task to edit, or a screen without a task when adding; it only goes back.
 */
class AutoWithdrawalAddressPresenter(
    router: NavRouter,
    screenClass: KClass<Screen.AddEditAddressAutoWithdrawal>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.AddEditAddressAutoWithdrawal>(router, screenClass, clearArgsOnRead), AutoWithdrawalAddressNavigation
