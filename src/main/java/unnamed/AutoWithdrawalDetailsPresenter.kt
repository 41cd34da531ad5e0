package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class AutoWithdrawalDetailsPresenter(
    navigator: NavRouter,
    screenClass: KClass<Screen.AutoWithdrawalDetails>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.AutoWithdrawalDetails>(
    navigator,
    screenClass,
    clearArgsOnRead
), AutoWithdrawalNavigator {
    override fun navigateToAddEditAddress(withdrawal: Screen.AddEditAddressAutoWithdrawal) {
        // Single top stops a second copy of the address screen from stacking when it is already on
        // top. The form lives on the auto-withdrawal graph's own stack, not the root's.
        stack.navigate(withdrawal) { launchSingleTop = true }
    }

    override fun handleEvent(event: ServiceListEffect) {
        when (event) {
            ServiceListEffect.Deleted -> navigateBack()
        }
    }
}
