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
     * Retry leaves the screen like onDone, but goes through screenHolder's navigator.
     */
    override fun onRetry() {
        screenHolder.navigator.exit()
    }
}
