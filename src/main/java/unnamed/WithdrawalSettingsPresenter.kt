package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/** The auto-withdrawal list's navigator: the add/edit address form and a task's details open on the list's graph. */
class WithdrawalSettingsPresenter(
    router: NavRouter,
    screenClass: KClass<Screen.AutoWithdrawalWhitelist>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.AutoWithdrawalWhitelist>(router, screenClass, clearArgsOnRead), WithdrawalSettingsArgs {

    override fun openAddAddress() {
        stack.navigate(Screen.AddEditAddressAutoWithdrawal(null, null, null, null, null, null, null, null, null, null, null, null))
    }

    /** A task's row opens its details (Edit there leads on to the form). */
    override fun openEditAddress(item: AutoWithdrawalItemUiState) {
        val task = item.model
        stack.navigate(
            Screen.AutoWithdrawalDetails(
                task.uuid, task.merchantWalletUuid, task.currencyCode, task.networkCode, task.networkName, task.currencyCode,
                task.address, task.periodMinutes, task.minAmount, task.amount, task.isSendNotification, task.isFullWithdrawal,
            )
        )
    }
}
