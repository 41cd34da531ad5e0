/*
 * Screen holder for the Transfer screen that implements TransferNavigator by navigating the stack
 * to the given TransferSuccess screen, or to TransferSuccess.Empty when it is null.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class TransferSuccessSubscriber(store: NavRouter, holderClass: KClass<Screen.Transfer>, clearArgsOnRead: Boolean) :
    BaseScreenHolder2<Screen.Transfer>(store, holderClass, clearArgsOnRead), TransferNavigator {

    override fun onTransferSuccess(transferSuccess: Screen.TransferSuccess?) {
        this.stack.navigate(transferSuccess ?: Screen.TransferSuccess.Empty)
    }
}
