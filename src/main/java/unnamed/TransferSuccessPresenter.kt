package unnamed

import com.belvirel.corenavigation.Screen

internal class TransferSuccessPresenter(
    navRouter: NavRouter,
    screenClass: ScreenClassRef,
    isSurface: Boolean,
) : BaseScreenHolder2<Screen.TransferSuccess>(
    navRouter = navRouter,
    screenClass = screenClass,
    isSurface = isSurface
), TransferSuccessCallback {

    override fun onDone() {
        navigator.exit()
    }

    /**
     * Back leaves the screen like onDone, but goes through screenHolder's navigator.
     */
    override fun navigateBack() {
        screenHolder.navigator.exit()
    }
}
