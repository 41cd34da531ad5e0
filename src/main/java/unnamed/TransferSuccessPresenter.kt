package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

internal class TransferSuccessPresenter(
    navRouter: NavRouter,
    screenClass: KClass<Screen.TransferSuccess>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.TransferSuccess>(navRouter, screenClass, clearArgsOnRead), TransferSuccessCallback {

    override fun onSuccessDismissed() {
        navigator.push(Screen.Transfer, inclusive = true, saveState = false)
    }

    /**
     * Back leaves the screen like onDone, but goes through screenHolder's navigator.
     */
    override fun navigateBack() {
        navigator.push(Screen.Transfer, inclusive = true, saveState = false)
    }

    override fun navigateToSendAgain() {
        // the form lies below this screen on the transfer graph's own controller; the root's pop
        // took the whole graph off and landed on the screen the transfer was opened from
        stack.popBackStack()
    }
}
