package unnamed

import com.belvirel.corenavigation.Screen

/** Opens what the business account's view model asked for. */
fun BusinessNavigator.handle(effect: BusinessEffect) {
    when (effect) {
        BusinessEffect.OpenStaticPayment -> navigateToWithdrawal(Screen.Withdrawal(null, AccountType.BUSINESS.value))
        BusinessEffect.OpenTransfer -> navigateToTransfer()
    }
}
