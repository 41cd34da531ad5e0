/*
 * Receive action carrying a QR screen config, hashed by its payload only.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class ShowQr(val config: Screen.ReadyToScanQrCode) : ReceiveAction {
    override fun hashCode(): Int {
        return config.payload.hashCode()
    }
}
