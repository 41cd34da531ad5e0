/*
 * Handles the Receive screen's four actions by navigating the stack to the given destination, each
 * time with launchSingleTop set. The router, the screen class and clearArgsOnRead go unchanged to
 * BaseScreenHolder2.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

internal class ReceiveScreenHandler(
    router: NavRouter,
    screenClass: KClass<Screen.Receive>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Receive>(router, screenClass, clearArgsOnRead),
    ReceiveScreenContract {

    override fun onGenerateAddress(address: Screen.GenerateAddress) {
        stack.navigate(address) { launchSingleTop = true }
    }

    override fun onReadyToScanQrCode(code: Screen.ReadyToScanQrCode) {
        stack.navigate(code) { launchSingleTop = true }
    }

    override fun onSettingsKycVerification(verification: Screen.SettingsKycVerification) {
        stack.navigate(verification) { launchSingleTop = true }
    }

    override fun onReceiveViaRamp(ramp: Screen.ReceiveViaRamp) {
        stack.navigate(ramp) { launchSingleTop = true }
    }
}
