/*
 * Function reference that selects a network on a ReceiveViewModel, resets its dependent state and
 * starts a reload of wallet addresses.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class StateUpdateLambda2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), (PriceItem) -> Unit {
  override fun invoke(network: PriceItem) {
    val receiver = this.receiver as ReceiveViewModel
    // The address, QR code and error are cleared together, so nothing derived from the previous
    // network stays visible.
    receiver.state.update {
      it.copy(
        selectedNetwork = network,
        walletAddress = null,
        qrCode = null,
        networks = ReceiveViewModel.getNetworkItems(),
        error = null,
      )
    }
    // Runs after the state update, so loading starts from the new selectedNetwork.
    receiver.loadWalletAddresses()
  }
}
