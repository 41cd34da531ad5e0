package unnamed

import com.belvirel.corenavigation.Screen

class ConfirmDomainPresenter(
    router: NavRouter,
    elementType: ElementType,
    isStateStorageEnabled: Boolean,
) : BaseScreenHolder2<Screen.MerchantConfirmDomain>(
    router = router,
    elementType = elementType,
    isStateStorageEnabled = isStateStorageEnabled,
), ConfirmDomainActions {
    override fun onConfirm() {
        navigator.back()
    }

    override fun onCancel() {
        // replaceCurrent swaps this screen out, so going back skips the confirmation screen.
        router.navigate(Screen.ConfirmDomainSuccess) { replaceCurrent() }
    }
}
