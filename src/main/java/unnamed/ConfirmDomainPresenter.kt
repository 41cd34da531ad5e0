package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class ConfirmDomainPresenter(
    router: NavRouter,
    screenClass: KClass<Screen.MerchantConfirmDomain>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.MerchantConfirmDomain>(
    router,
    screenClass,
    clearArgsOnRead,
), MerchantConfirmDomainComponent {
    override fun onConfirm() {
        navigator.popBackStack()
    }

    override fun onCancel() {
        // The success screen takes this screen's place, so going back skips the confirmation screen.
        stack.navigate(Screen.ConfirmDomainSuccess) {
            stack.controller.currentDestination?.id?.let { popUpTo(it) { inclusive = true } }
        }
    }
}
