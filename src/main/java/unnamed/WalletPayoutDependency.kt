package unnamed

/**
 * Given to CoroutineApiClient by the component with no state of its own; the client builds its
 * payout requests itself, so nothing is read from it.
 */
class WalletPayoutDependency
