package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Back to the receive screen, with the address that was made.
 */
data class ReceiveResult(@JvmField val screen: Screen.Receive) : GenerateAddressResult
